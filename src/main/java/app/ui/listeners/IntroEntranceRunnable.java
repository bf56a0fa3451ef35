package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.IntroActivity;

/**
 * Shows the five main intro buttons with one shared animation, then schedules IntroRateRunnable
 * 200 ms later.
 */
public class IntroEntranceRunnable implements Runnable {

    public final IntroActivity activity;

    @Override public void run() {
        View playButton = this.activity.findViewById(R.id.play);
        View settingsButton = this.activity.findViewById(R.id.config_btn);
        View moreButton = this.activity.findViewById(R.id.more_btn);
        View achievementsButton = this.activity.findViewById(R.id.achievements_btn);
        View leaderboardsButton = this.activity.findViewById(R.id.leaderboards_btn);
        // A single alpha animation and a single scale animation are shared by all five buttons, so
        // they animate together.
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        alpha.setDuration(200);
        ScaleAnimation scale = new ScaleAnimation((float) 0, (float) 1, (float) 0,
                (float) 1, Animation.RELATIVE_TO_SELF, (float) 0.5,
                Animation.RELATIVE_TO_SELF, (float) 0);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setDuration(200);
        new Handler().postDelayed(new IntroRateRunnable(this.activity), 200);
        playButton.setVisibility(View.VISIBLE);
        playButton.startAnimation(alpha);
        playButton.startAnimation(scale);
        settingsButton.setVisibility(View.VISIBLE);
        // Each second startAnimation call replaces the first, so the buttons only scale in.
        settingsButton.startAnimation(alpha);
        settingsButton.startAnimation(scale);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.startAnimation(alpha);
        moreButton.startAnimation(scale);
        achievementsButton.setVisibility(View.VISIBLE);
        achievementsButton.startAnimation(alpha);
        achievementsButton.startAnimation(scale);
        leaderboardsButton.setVisibility(View.VISIBLE);
        leaderboardsButton.startAnimation(alpha);
        leaderboardsButton.startAnimation(scale);
    }
    public IntroEntranceRunnable(IntroActivity activity) {
        this.activity = activity;
    }
}
