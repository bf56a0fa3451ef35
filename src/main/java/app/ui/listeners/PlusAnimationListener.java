/*
 * Third step of the result-screen reward chain: after the hints button's bounce ends, the plus
 * view is shown, faded in and slid upward, and the slide's end hands over to ResultFlowListener.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.ResultActivity;

public class PlusAnimationListener implements Animation.AnimationListener {
    public final ResultActivity activity;

    public PlusAnimationListener(ResultActivity activity) {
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
        View plus = activity.findViewById(R.id.plus);
        AlphaAnimation ral = new AlphaAnimation(0.0f, 1.0f);
        ral.setDuration(200L);
        ral.setFillAfter(true);
        // Made visible before the animations start, since they only change how a shown view is
        // drawn.
        plus.setVisibility(View.VISIBLE);
        plus.startAnimation(ral);

        Animation push = AnimationUtils.loadAnimation(activity, R.anim.checkbox_slide_up);
        // The loaded animation's duration is overridden to 1000 ms, and fill-after keeps the plus
        // at its end position.
        push.setFillAfter(true);
        push.setDuration(1000L);
        Animation.AnimationListener listener = new ResultFlowListener(activity);
        push.setAnimationListener(listener);
        plus.startAnimation(push);
    }
}
