/*
 * Fades in every non-null view of an array over 600 ms, re-enabling each for clicks and input as
 * it is shown.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.belvivan.word.search.games.free.activity.ConfigActivity;

public class ShowViewsRunnable implements Runnable {
    public final ConfigActivity activity;
    public final View[] arll;

    public ShowViewsRunnable(ConfigActivity activity, View[] arll) {
        this.activity = activity;
        this.arll = arll;
    }

    @Override
    public void run() {
        for (int i = 0; i < arll.length; i++) {
            // Null entries are skipped, so the array may hold gaps.
            if (arll[i] != null) {
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(600L);
                // Each view gets its own animation; fill-after keeps it fully opaque after the
                // fade.
                animation.setFillAfter(true);
                arll[i].setClickable(true);
                arll[i].setEnabled(true);
                arll[i].setVisibility(View.VISIBLE);
                arll[i].startAnimation(animation);
            }
        }
    }
}
