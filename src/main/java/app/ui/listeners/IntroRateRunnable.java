/*
 * Third intro stage: shows the help, settings, more and rate buttons, each with an animation from
 * the activity's createScaleFadeAnimation. IntroRateAnimationListener is attached to the rate
 * button's animation, making it the next link after this stage.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.IntroActivity;

/**
 * Final intro stage: uses createScaleFadeAnimation values of 1, 0.5 and 0 for the help, settings, more and
 * rate buttons.
 */
public class IntroRateRunnable implements Runnable {

    public final IntroActivity activity;

    @Override public void run() {
        View helpButton = this.activity.findViewById(R.id.help_btn);
        helpButton.setVisibility(View.VISIBLE);
        // Each button gets its own animation instance from the factory rather than sharing one.
        helpButton.startAnimation(this.activity.createScaleFadeAnimation((float) 1));
        View settingsButton = this.activity.findViewById(R.id.config_btn);
        settingsButton.setVisibility(View.VISIBLE);
        settingsButton.startAnimation(this.activity.createScaleFadeAnimation((float) 0.5));
        View moreGamesButton = this.activity.findViewById(R.id.more_btn);
        moreGamesButton.setVisibility(View.VISIBLE);
        moreGamesButton.startAnimation(this.activity.createScaleFadeAnimation((float) 0.5));
        View rateapp = this.activity.findViewById(R.id.rate_btn);
        Animation rateAppAnim = this.activity.createScaleFadeAnimation((float) 0);
        // Only the rate animation carries a listener, and it is set before startAnimation so its
        // callbacks are received.
        rateAppAnim.setAnimationListener(new IntroRateAnimationListener(this.activity));
        rateapp.setVisibility(View.VISIBLE);
        rateapp.startAnimation(rateAppAnim);
    }
    public IntroRateRunnable(IntroActivity activity) {
        this.activity = activity;
    }
}
