/*
 * Hides one view once an animation on it ends.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.belvivan.word.search.games.free.activity.ConfigActivity;

public class HideViewListener implements Animation.AnimationListener {

    public final View view;

    public HideViewListener(ConfigActivity configActivity, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Turns off clicks and input before setting GONE, so the view takes no space and no touches;
     * ShowViewsRunnable sets the same three properties back.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        view.setClickable(false);
        view.setEnabled(false);
        view.setVisibility(View.GONE);
    }
}
