/*
 * First step of the hint-earned chain, run when an Animator ends. It hides the coin, plays the
 * earned sound, and grows the hint container to 1.2 over 200 ms about its center.
 * HintBounceListener then takes over.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.GameActivity;

import app.game.SoundPlayer;

public class HintEarnedListener extends AnimatorListenerAdapter {

    public final GameActivity activity;

    @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.activity.findViewById(R.id.coin).setVisibility(View.GONE);
        SoundPlayer.play(this.activity, R.raw.earned_hints);
        ScaleAnimation bounceAnim = new ScaleAnimation((float) 1.0, (float) 1.2,
                (float) 1.0, (float) 1.2, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        bounceAnim.setInterpolator(new DecelerateInterpolator());
        bounceAnim.setDuration(200);
        // fillAfter keeps the container at 1.2 until HintBounceListener's animation, which starts
        // from 1.2, replaces this one.
        bounceAnim.setFillAfter(true);
        View target = this.activity.findViewById(R.id.hint_container);
        bounceAnim.setAnimationListener(new HintBounceListener(this.activity));
        target.startAnimation(bounceAnim);
    }
    public HintEarnedListener(GameActivity activity) {
        this.activity = activity;
    }
}
