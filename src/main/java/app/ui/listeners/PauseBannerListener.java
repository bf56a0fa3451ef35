package app.ui.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.game.core.main.base.ui.consent.Consent;
import app.lib.data.database.ReadError;
import app.lib.data.database.ValueListener;
import app.lib.data.database.ValueSnapshot;
import app.lib.services.mobile.ads.BannerRequest;
import app.lib.services.mobile.ads.BannerSize;
import app.lib.services.mobile.ads.BannerView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.PauseActivity;

/**
 * Fills the pause screen's ad container once the stored banner id arrives.
 */
public class PauseBannerListener implements ValueListener {

    public final PauseActivity activity;

    public PauseBannerListener(PauseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataReceived(ValueSnapshot snapshot) {
        // Throws if the "Banner_ID" child has no value, since toString is called on it directly.
        activity.statusText = snapshot.child("Banner_ID").value().toString();

        Log.i("Admob", "Banner ID is = " + activity.statusText);

        // The adView container must be a RelativeLayout, or the cast when adding the banner fails.
        View adContainer = activity.findViewById(R.id.adView);
        // A new banner is built on every callback, so repeated data adds another view to the
        // container.
        activity.bannerAd = new BannerView(activity);
        activity.bannerAd.setAdSize(BannerSize.STANDARD);
        activity.bannerAd.setAdUnitId(activity.statusText);
        ((RelativeLayout) adContainer).addView(activity.bannerAd);
        activity.bannerAd.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        // Only npaMode 1 adds the "npa" extra; any other value sends an empty extras bundle.
        if (Consent.npaMode == 1) {
            bundle.putString("npa", "1");
        }

        BannerRequest.Builder adRequestBuilder = new BannerRequest.Builder();
        adRequestBuilder.addExtras(AdMobAdapter.class, bundle);
        BannerRequest adRequest = adRequestBuilder.build();
        // The load starts only after the banner is attached and visible.
        activity.bannerAd.load(adRequest);
    }

    @Override
    public void onError(ReadError databaseError) {
        // A read failure is only logged and no banner is created.
        Log.i("Admob", "Failed to read value.", databaseError.toException());
    }
}
