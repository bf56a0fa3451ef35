package app.ui.listeners;

import android.os.SystemClock;
import android.widget.Chronometer;

import com.belvivan.word.search.games.free.activity.GameActivity;

import java.util.concurrent.TimeUnit;

/**
 * Untimed games: shows the time played so far as mm:ss, the way the countdown shows the time left.
 */
public class TimerTickListener implements Chronometer.OnChronometerTickListener {

    public final GameActivity activity;

    @Override public void onChronometerTick(Chronometer chronometer) {
        long elapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
        this.activity.timerView.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(elapsed),
                TimeUnit.MILLISECONDS.toSeconds(elapsed) % 60));
    }
    public TimerTickListener(GameActivity activity) {
        this.activity = activity;
    }
}
