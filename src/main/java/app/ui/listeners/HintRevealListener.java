/*
 * Last step of the hint chain: after the bounce ends it makes the plus image visible, fades it in
 * and slides it up. It also turns clicks on the hint container back on at once, without waiting
 * for the plus animation.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.GameActivity;

public class HintRevealListener implements Animation.AnimationListener {

    public final GameActivity activity;

    @Override public void onAnimationEnd(Animation animation) {
        View plusImg = this.activity.findViewById(R.id.plus);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(200);
        alpha.setFillAfter(true);
        // The view is made visible before its animation starts so the fade can be seen.
        plusImg.setVisibility(View.VISIBLE);
        // The fade runs first and the slide-up follows it, both in one set on the same view.
        Animation slideUpAnim = AnimationUtils.loadAnimation(this.activity,
                R.anim.checkbox_slide_up);
        slideUpAnim.setFillAfter(true);
        slideUpAnim.setDuration(1000);
        // A start offset equal to the fade's 200 ms duration is what places the slide after the
        // fade inside the set.
        slideUpAnim.setStartOffset(200);
        // Passing false lets each child keep its own interpolator instead of sharing the set's.
        AnimationSet fadeThenSlide = new AnimationSet(false);
        fadeThenSlide.addAnimation(alpha);
        fadeThenSlide.addAnimation(slideUpAnim);
        fadeThenSlide.setFillAfter(true);
        plusImg.startAnimation(fadeThenSlide);
        View hintContainer = this.activity.findViewById(R.id.hint_container);
        // The container is set enabled and clickable here, so taps on it work again once the chain
        // reaches this point.
        hintContainer .setEnabled(true);
        hintContainer .setClickable(true);
    }

    @Override public void onAnimationStart(Animation animation) {
    }

    @Override public void onAnimationRepeat(Animation animation) {
    }
    public HintRevealListener(GameActivity activity) {
        this.activity = activity;
    }
}
