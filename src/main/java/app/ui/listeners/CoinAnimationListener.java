/*
 * Runs the first step of a chained reward animation on the result screen. When the coin's animator
 * ends, the coin is hidden, a sound plays and the hints button grows. HintsAnimationListener,
 * PlusAnimationListener and ResultFlowListener then each start the next step from their own end
 * callback.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import app.game.SoundPlayer;
import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.ResultActivity;

public class CoinAnimationListener extends AnimatorListenerAdapter {
    public final ResultActivity activity;

    public CoinAnimationListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        activity.findViewById(R.id.coin).setVisibility(View.GONE);
        SoundPlayer.play(activity, R.raw.earned_hints);

        // Scales from 1 to 1.2 about the view's centre; fill-after holds the 1.2 size so the next
        // step, which starts at 1.2, does not jump.
        ScaleAnimation coinAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        coinAnimation.setInterpolator(new DecelerateInterpolator());
        coinAnimation.setDuration(200);
        coinAnimation.setFillAfter(true);

        View hintsContainer = activity.findViewById(R.id.video_btn);
        Animation.AnimationListener listener = new HintsAnimationListener(activity);
        coinAnimation.setAnimationListener(listener);

        hintsContainer.startAnimation(coinAnimation);
    }
}
