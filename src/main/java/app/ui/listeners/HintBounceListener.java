/*
 * Second step of the hint-earned animation chain. When the enlarge animation on the hint container
 * ends, it plays a bouncing shrink from 1.2 back to 1.0 about the view's center and hands off to
 * HintRevealListener. It then refreshes the hints-left label from stored preferences.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.GameActivity;

import prefs.Prefs;

public class HintBounceListener implements Animation.AnimationListener {

    public final GameActivity activity;

    @Override public void onAnimationStart(Animation animation) {
    }

    @Override public void onAnimationEnd(Animation animation) {
        // Starting at 1.2 matches the scale that HintEarnedListener's animation held with
        // fillAfter, so the container shows no jump between the two.
        ScaleAnimation bounceAnim = new ScaleAnimation((float) 1.2, (float) 1.0,
                (float) 1.2, (float) 1.0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        bounceAnim.setDuration(400);
        bounceAnim.setInterpolator(new BounceInterpolator());
        View target = this.activity.findViewById(R.id.hint_container);
        bounceAnim.setAnimationListener(new HintRevealListener(this.activity));
        target.startAnimation(bounceAnim);
        // The count defaults to 10 when no value is saved. The null check lets this run on layouts
        // that lack the hints_left view.
        int hintsLeft = Prefs.getInt(this.activity, "hintsLeft", 10);
        TextView hintsTextView = (TextView) this.activity.findViewById(R.id.hints_left);
        if (hintsTextView != null) {
            hintsTextView.setText(hintsLeft + "");
        }
    }

    @Override public void onAnimationRepeat(Animation animation) {
    }
    public HintBounceListener(GameActivity activity) {
        this.activity = activity;
    }
}
