/*
 * Final step of the result-screen reward chain: asks for a rewarded video and then enables or
 * disables the video button.
 */
package app.ui.listeners;

import android.view.animation.Animation;

import com.belvivan.word.search.games.free.activity.ResultActivity;

public class ResultFlowListener implements Animation.AnimationListener {
    public final ResultActivity activity;

    public ResultFlowListener(ResultActivity activity) {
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
        activity.loadRewardedVideo();
        // Checked right after the load call, so the button reflects whether a video is ready at
        // that moment.
        if (activity.isRewardedVideoLoaded()) {
            activity.enableVideoButton();
        } else {
            activity.disableVideoButton(100L);
        }
    }
}
