/*
 * Opens the results after a game: shows the interstitial when one is ready, otherwise starts the
 * activity's resultIntent directly with no transition.
 */
package app.ui.listeners;

import com.belvivan.word.search.games.free.activity.GameActivity;

public class ResultLaunchTask implements Runnable {

    public final GameActivity activity;

    @Override public void run() {
        if (GameActivity.isInterstitialReady(this.activity)) {
            this.activity.interstitialAd.show();
        } else {
            this.activity.startActivityForResult(this.activity.resultIntent, 1);
            this.activity.overridePendingTransition(0, 0);
        }
    }
    public ResultLaunchTask(GameActivity activity) {
        this.activity = activity;
    }
}
