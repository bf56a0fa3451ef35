/*
 * Moves a view along a Path as a ValueAnimator runs, one point per frame.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

import com.belvivan.word.search.games.free.activity.ResultActivity;

public class PathAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Path path;
    public final View view;
    /**
     * Reused each frame to receive the point's x and y.
     */
    public float[] position;

    public PathAnimationListener(ResultActivity activity, Path path, View view) {
        this.path = path;
        this.view = view;
        position = new float[2];
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float frac = animation.getAnimatedFraction();
        PathMeasure pathMeasure = new PathMeasure(path, false);
        // The fraction scales the path's length into a distance; for a 300-pixel path at fraction
        // 0.5, the point 150 pixels along is written, with no tangent requested.
        pathMeasure.getPosTan(pathMeasure.getLength() * frac, position, null);
        view.setX(position[0]);
        view.setY(position[1]);
    }
}
