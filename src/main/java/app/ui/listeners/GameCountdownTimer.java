/*
 * Drives the timer display in a timed game. Each tick writes the remaining time as mm:ss into the
 * activity's timerView and stores it in timeRemaining, and the finish callback hands over to the
 * activity's onTimeUp. Below 15 seconds it also recolors the text once, plays a ticking sound, and
 * flips the activity's blinkOn flag on every tick.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.GameActivity;

import app.game.SoundPlayer;

import java.util.concurrent.TimeUnit;

public class GameCountdownTimer extends CountDownTimer {

    public final GameActivity activity;

    @Override public void onFinish() {
        this.activity.onTimeUp();
    }

    @Override public void onTick(long millisUntilFinished) {
        // in the last 15 seconds the timer turns red and blinks
        if (millisUntilFinished < 15000) {
            int red = (int) ContextCompat.getColor(this.activity, R.color.red);
            // Comparing with the current color makes the recolor and the tictac sound happen only
            // on the first tick below the threshold, not on every tick.
            if (this.activity.timerView.getCurrentTextColor() != red) {
                this.activity.timerView.setTextColor(red);
                SoundPlayer.play(this.activity, R.raw.tictac);
            }
            // Above one second the view is shown and then hidden again 500 ms later. In the last
            // second it stays visible, so the final value is not blanked out.
            if (millisUntilFinished > 1000) {
                if (this.activity.blinkOn) {
                    this.activity.timerView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {

                        @Override public void run() {
                            activity.timerView.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                } else {
                    this.activity.timerView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {

                        @Override public void run() {
                            activity.timerView.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                }
            } else {
                this.activity.timerView.setVisibility(View.VISIBLE);
            }
            this.activity.blinkOn = !this.activity.blinkOn;
        }
        // Minutes and seconds are reduced within the hour and minute. For 75,500 ms, toMinutes
        // gives 1 minus 0 hours and toSeconds gives 75 minus 60, so the text reads 01:15; any
        // hours are dropped.
        this.activity.timerView.setText("" + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(
                millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES
                        .toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        // The value is stored after each tick, so it can lag the real remaining time by up to one
        // interval.
        this.activity.timeRemaining = millisUntilFinished;
    }
    public GameCountdownTimer(GameActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
}
