/*
 * Reacts to a Realtime Database read of ad unit ids. It stores the banner and interstitial ids on
 * the game activity, attaches and loads a banner, and builds and loads an interstitial. The
 * interstitial's listener retries a failed load on a background thread and posts the reload back
 * to the UI thread. When the ad closes, it starts the result screen from the activity's
 * resultIntent. That close path relies on resultIntent being set before the ad is shown, which
 * GameFinishTask does before posting ResultLaunchTask.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.GameActivity;

import app.game.core.main.base.ui.consent.Consent;

public class GameAdsListener implements ValueEventListener {

    public final GameActivity activity;

    @Override public void onDataChange(DataSnapshot snapshot) {
        // The ids come from the Banner_ID and Interstitial_ID children and are read again on every
        // data change. The banner id is logged so the unit in use can be checked.
        this.activity.bannerId = snapshot.child ("Banner_ID").value().toString();
        this.activity.interstitialId = snapshot.child ("Interstitial_ID").value().toString();
        Log.i("Admob", "Banner ID is = " + this.activity.bannerId);
        // The view with id adView is cast to RelativeLayout below, so the layout must declare it
        // as one. The banner itself is created here in code and added as its child.
        View adLayout = this.activity.findViewById (R.id.adView);
        this.activity.adView = new AdView(this.activity);
        this.activity.adView.setAdSize(AdSize.STANDARD);
        this.activity.adView.setAdUnitId(this.activity.bannerId);
        ((RelativeLayout) adLayout).addView(this.activity.adView);
        this.activity.adView.setVisibility(View.VISIBLE);
        // The extras bundle is attached to every request and stays empty unless the consent mode
        // asks for non-personalized ads.
        Bundle extras = new Bundle();
        // ask for non-personalized ads
        if (Consent.npaMode == 1) {
            extras.putString("npa", "1");
        }
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        this.activity.adView.loadAd(request);
        // The listener is set before the first load, so a failure on that load already reaches the
        // retry logic below.
        this.activity.interstitialAd = new InterstitialAd(this.activity);
        this.activity.interstitialAd.setAdUnitId(this.activity.interstitialId);
        this.activity.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Sleeping on a separate thread keeps the UI thread free, while the reload itself
                // is handed back to the UI thread through runOnUiThread. An interrupt during the
                // sleep simply drops the retry.
                Log.d("wordsearch", "Interstitial failed to load");
                // try loading again after five seconds, unless the game screen has been closed
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(5000);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!activity.isFinishing())
                                        GameActivity.loadInterstitial(activity);
                                }
                            });
                        } catch (InterruptedException e) {
                        }
                    }
                }).start();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                Log.d("wordsearch", "interstitial closed");
                // Uses the same request code 1 and no transition, like ResultLaunchTask when no ad
                // is ready, so both paths open the results the same way.
                activity.startActivityForResult(activity.resultIntent, 1);
                activity.overridePendingTransition(0, 0);
            }
        });
        // The first load; the retry path calls the same static helper.
        GameActivity.loadInterstitial(this.activity);
        }
    public GameAdsListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override public void onCancelled(DatabaseError databaseError) {
        // A cancelled read is only logged, so no banner or interstitial is created and the
        // activity's ad fields keep their previous values.
        Log.i("Admob", "Failed to read value.", databaseError.toException());
    }
}
