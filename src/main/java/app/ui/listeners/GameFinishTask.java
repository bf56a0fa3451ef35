/*
 * Ends a game by stopping whichever timer the mode uses and building the Intent for ResultActivity
 * with grid size, displayed time, hints used and word count. After 200 ms it posts
 * ResultLaunchTask, which either shows an interstitial or opens the results directly.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Handler;

import com.belvivan.word.search.games.free.activity.GameActivity;
import com.belvivan.word.search.games.free.activity.ResultActivity;

public class GameFinishTask implements Runnable {

    public final GameActivity activity;

    @Override public void run() {
        // Untimed games stop timerView itself. Timed games cancel the countdown, which may be null
        // if it never started.
        if (!this.activity.timeLimited) {
            this.activity.timerView.stop();
        } else {
            if (this.activity.countDownTimer != null) {
                this.activity.countDownTimer.cancel();
            }
        }
        this.activity.resultIntent = new Intent(this.activity, ResultActivity.class);
        this.activity.resultIntent.putExtra("gridSize", this.activity.gridSize);
        // The time extra is the text currently on screen, so it is passed as the formatted string
        // rather than as a number.
        this.activity.resultIntent.putExtra("time", this.activity.timerView.getText()
                .toString());
        this.activity.resultIntent.putExtra("hintsUsed", this.activity.hintsUsed);
        this.activity.resultIntent.putExtra("wordCount", this.activity.words.size());
        new Handler().postDelayed(new ResultLaunchTask(this.activity), 200);
    }

    public GameFinishTask(GameActivity activity) {
        this.activity = activity;
    }
}
