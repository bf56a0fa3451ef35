/*
 * Banner-only version of the game screen's ad setup. On each database read it stores the Banner_ID
 * child on the intro activity and creates a standard-size AdView. The view is added to the adView
 * container and loaded, with a non-personalized flag when consent requires it.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.IntroActivity;

import app.game.core.main.base.ui.consent.Consent;

public class IntroAdsListener implements ValueEventListener {

    public final IntroActivity activity;

    @Override public void onDataChange(DataSnapshot snapshot) {
        this.activity.bannerId = snapshot.child ("Banner_ID").value().toString();
        Log.i("Admob", "Banner ID is = " + this.activity.bannerId);
        // The container found by id adView is cast to RelativeLayout, so the layout must declare
        // it as one.
        View adLayout = this.activity.findViewById(R.id.adView);
        this.activity.adView = new AdView(this.activity);
        this.activity.adView.setAdSize(AdSize.STANDARD);
        this.activity.adView.setAdUnitId(this.activity.bannerId);
        ((RelativeLayout) adLayout).addView(this.activity.adView);
        this.activity.adView.setVisibility(View.VISIBLE);
        // The extras go into every request and stay empty unless npaMode equals 1.
        Bundle extras = new Bundle();
        // ask for non-personalized ads
        if (Consent.npaMode == 1) {
            extras.putString("npa", "1");
        }
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        this.activity.adView.loadAd(request);
    }
    public IntroAdsListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override public void onCancelled(DatabaseError databaseError) {
        // A failed read is only logged, and no banner is created.
        Log.i("Admob", "Failed to read value.", databaseError.toException());
    }
}
