/*
 * Second step of the result-screen reward chain. When the hints button's grow ends, the stored
 * hint count is shown and the button bounces back to normal size, and the end of that bounce
 * starts PlusAnimationListener.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import prefs.Prefs;
import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.ResultActivity;

public class HintsAnimationListener implements Animation.AnimationListener {
    public final ResultActivity activity;

    public HintsAnimationListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Falls back to 10 when no hintsLeft preference has been saved.
        int current = Prefs.getInt(activity, "hintsLeft", 10);

        TextView initialTextView = (TextView) activity.findViewById(R.id.hints_left);
        if (initialTextView != null) {
            // Appending an empty string passes text; setText with a bare int would be read as a
            // resource ID.
            initialTextView.setText(current + "");
        }

        // Starts at 1.2, the size the coin step left the button at.
        ScaleAnimation scale = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(400);
        scale.setInterpolator(new BounceInterpolator());

        View hintsContainer = activity.findViewById(R.id.video_btn);
        Animation.AnimationListener listener = new PlusAnimationListener(activity);
        scale.setAnimationListener(listener);

        hintsContainer.startAnimation(scale);
    }
}
