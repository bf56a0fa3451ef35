/*
 * Plays a stamp sound when the stamp animation ends, then flips the image view through the
 * activity's smoke frames as a timed sequence of delayed drawable changes.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import app.game.SoundPlayer;
import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.ResultActivity;

public class StampAnimationListener implements Animation.AnimationListener {
    public final ResultActivity activity;
    public final ImageView imageView;

    public StampAnimationListener(ResultActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SoundPlayer.play(activity, R.raw.stamp);

        // show each frame 40 ms after the previous one
        for (int i = 0; i < activity.smokeFrames.length; i++) {
            int resourceId = activity.smokeFrames[i];

            // A Handler created here posts to this thread's looper, the UI thread that animation
            // callbacks run on.
            final Handler handler = new Handler();
            Runnable runnable = new SetDrawableRunnable(activity, imageView, resourceId);
            // Frame i is due at i times 40 ms, so frame 0 shows at once and frame 3 at 120 ms.
            handler.postDelayed(runnable, i * 40);
        }
    }
}
