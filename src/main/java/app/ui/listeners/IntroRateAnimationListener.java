package app.ui.listeners;

import android.view.animation.Animation;

import com.belvivan.word.search.games.free.activity.IntroActivity;

/**
 * Listens to the rate button's entrance, the last step of the intro; nothing follows it yet.
 */
public class IntroRateAnimationListener implements Animation.AnimationListener {

    public final IntroActivity activity;

    @Override public void onAnimationStart(Animation animation) {
    }

    @Override public void onAnimationEnd(Animation animation) {
    }

    @Override public void onAnimationRepeat(Animation animation) {
    }
    public IntroRateAnimationListener(IntroActivity activity) {
        this.activity = activity;
    }
}
