/*
 * Sets one drawable resource on an image view when run, letting a Handler post each frame change
 * as its own delayed task.
 */
package app.ui.listeners;

import android.widget.ImageView;

import com.belvivan.word.search.games.free.activity.ResultActivity;
import androidx.core.content.ContextCompat;

public class SetDrawableRunnable implements Runnable {
    public final int drawableId;
    public final ResultActivity activity;
    public final ImageView imageView;

    public SetDrawableRunnable(ResultActivity activity, ImageView imageView, int drawableId) {
        this.activity = activity;
        this.imageView = imageView;
        this.drawableId = drawableId;
    }

    @Override
    public void run() {
        // The drawable is resolved through the activity at run time, not at construction.
        imageView.setImageDrawable(ContextCompat.getDrawable(activity, drawableId));
    }
}
