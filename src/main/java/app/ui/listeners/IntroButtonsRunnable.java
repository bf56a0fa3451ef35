/*
 * Starts the intro sequence. It wires the activity as click handler for the menu buttons, and as
 * touch handler for three of them, then hides the avi view. After 150 ms it fades and scales in
 * the title. The title step schedules IntroEntranceRunnable 200 ms later, which in turn schedules
 * IntroRateRunnable, so the screen appears in timed stages.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.IntroActivity;

public class IntroButtonsRunnable implements Runnable {

    public final IntroActivity activity;

    @Override public void run() {
        Button playButton = (Button) this.activity.findViewById(R.id.play);
        // Play, settings and more get both a touch and a click listener on the activity. Rate,
        // help, achievements and leaderboards get clicks only.
        playButton.setOnTouchListener (this.activity);
        playButton.setOnClickListener (this.activity);
        Button configButton = (Button) this.activity.findViewById(R.id.config_btn);
        configButton .setOnTouchListener (this.activity);
        configButton.setOnClickListener (this.activity);
        Button moreButton = (Button) this.activity.findViewById(R.id.more_btn);
        moreButton .setOnTouchListener (this.activity);
        moreButton.setOnClickListener (this.activity);
        this.activity.findViewById(R.id.rate_btn).setOnClickListener (this.activity);
        this.activity.findViewById(R.id.help_btn).setOnClickListener (this.activity);
        this.activity.findViewById(R.id.achievements_btn) .setOnClickListener (this.activity);
        this.activity.findViewById(R.id.leaderboards_btn) .setOnClickListener (this.activity);
        this.activity.findViewById(R.id.avi).setVisibility(View.GONE);
        Handler handler = new Handler();
        // A Handler built without a Looper binds to the current thread's looper, so this runnable
        // must run on a thread that has one, such as the UI thread.
        handler.postDelayed(new Runnable() {

            @Override public void run() {
                View findViewById = activity.findViewById(R.id.title);
                AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
                alpha .setInterpolator (new AccelerateDecelerateInterpolator());
                alpha.setDuration(200);
                // The pivot is half the width and the top edge, so the title grows out from its
                // top center while it fades from transparent to opaque over 200 ms.
                ScaleAnimation scale = new ScaleAnimation((float) 0, (float) 1, (float) 0,
                        (float) 1, Animation.RELATIVE_TO_SELF, (float) 0.5,
                        Animation.RELATIVE_TO_SELF, (float) 0);
                scale .setInterpolator (new AccelerateDecelerateInterpolator());
                scale.setDuration(200);
                // The next stage is posted before this animation starts; with equal 200 ms timings
                // it fires about as this one ends.
                new Handler().postDelayed(new IntroEntranceRunnable(activity), 200);
                findViewById.setVisibility(View.VISIBLE);
                // One set runs the fade and the scale together on the same view.
                AnimationSet fadeAndScale = new AnimationSet(false);
                fadeAndScale.addAnimation(alpha);
                fadeAndScale.addAnimation(scale);
                findViewById.startAnimation(fadeAndScale);
            }
        }, 150);
    }
    public IntroButtonsRunnable(IntroActivity activity) {
        this.activity = activity;
    }
}
