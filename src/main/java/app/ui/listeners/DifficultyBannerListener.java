/*
 * Creates and loads the difficulty screen's banner ad when a Firebase read delivers the banner
 * unit ID. The ID is kept in the activity's tag field, and a standard-size AdView is stored in
 * adHolder and added to the adView container. The request carries the npa extra only when
 * Consent.npaMode is 1. Cancellation just logs the error and leaves no banner.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.game.core.main.base.ui.consent.Consent;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.DifficultyActivity;

public class DifficultyBannerListener implements ValueEventListener {

    public final DifficultyActivity activity;

    public DifficultyBannerListener(DifficultyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        activity.tag = snapshot.child("Banner_ID").value().toString();

        Log.i("Admob", "Banner ID is = " + activity.tag);

        // Requires the adView container to be a RelativeLayout; any other type makes the cast
        // below throw.
        View v = activity.findViewById(R.id.adView);
        activity.adHolder = new AdView(activity);
        activity.adHolder.setAdSize(AdSize.STANDARD);
        activity.adHolder.setAdUnitId(activity.tag);
        ((RelativeLayout) v).addView(activity.adHolder);
        activity.adHolder.setVisibility(View.VISIBLE);

        // An empty bundle is still attached when npaMode is not 1, so the request then has no
        // extras.
        Bundle bundle = new Bundle();
        if (Consent.npaMode == 1) {
            bundle.putString("npa", "1");
        }

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        AdRequest adRequest = adRequestBuilder.build();
        activity.adHolder.loadAd(adRequest);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Log.i("Admob", "Failed to read value.", databaseError.toException());
    }
}
