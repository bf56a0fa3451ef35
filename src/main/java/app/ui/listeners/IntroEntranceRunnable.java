/*
 * Second intro stage: makes the play, settings, more, achievements and leaderboards buttons
 * visible and runs one fade-and-scale set on all of them. It then schedules IntroRateRunnable 200
 * ms later.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.IntroActivity;

public class IntroEntranceRunnable implements Runnable {

    public final IntroActivity activity;

    @Override public void run() {
        View playButton = this.activity.findViewById(R.id.play);
        View settingsButton = this.activity.findViewById(R.id.config_btn);
        View moreButton = this.activity.findViewById(R.id.more_btn);
        View achievementsButton = this.activity.findViewById(R.id.achievements_btn);
        View leaderboardsButton = this.activity.findViewById(R.id.leaderboards_btn);
        // A single set of an alpha and a scale animation is shared by all five buttons, so they
        // fade and scale in together.
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        alpha.setDuration(200);
        // Grows from zero to full size about the horizontal center and top edge over 200 ms, the
        // same entrance the title uses.
        ScaleAnimation scale = new ScaleAnimation((float) 0, (float) 1, (float) 0,
                (float) 1, Animation.RELATIVE_TO_SELF, (float) 0.5,
                Animation.RELATIVE_TO_SELF, (float) 0);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setDuration(200);
        AnimationSet fadeAndScale = new AnimationSet(false);
        fadeAndScale.addAnimation(alpha);
        fadeAndScale.addAnimation(scale);
        // Posted before the animations start; the 200 ms delay equals the animation length, so the
        // next stage begins about as this one ends.
        new Handler().postDelayed(new IntroRateRunnable(this.activity), 200);
        // Each button is made visible just before its animation starts.
        playButton.setVisibility(View.VISIBLE);
        playButton.startAnimation(fadeAndScale);
        // Settings and more are animated again by IntroRateRunnable. Starting a new animation on a
        // view replaces this one when that stage runs.
        settingsButton.setVisibility(View.VISIBLE);
        settingsButton.startAnimation(fadeAndScale);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.startAnimation(fadeAndScale);
        achievementsButton.setVisibility(View.VISIBLE);
        achievementsButton.startAnimation(fadeAndScale);
        leaderboardsButton.setVisibility(View.VISIBLE);
        leaderboardsButton.startAnimation(fadeAndScale);
    }
    public IntroEntranceRunnable(IntroActivity activity) {
        this.activity = activity;
    }
}
