/*
 * Moves a view along a Path while a ValueAnimator runs. Each update takes the animated fraction,
 * finds the point that far along the path's length, and sets the view's x and y to it.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

import com.belvivan.word.search.games.free.activity.GameActivity;

public class PathAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final Path path;
    public float[] points;

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        float value = animation.getAnimatedFraction();
        // A new PathMeasure is built on each update. For a 400-unit path at fraction 0.25, the
        // point 100 units along is used.
        PathMeasure measure = new PathMeasure(this.path, false);
        measure.getPosTan(measure.getLength() * value, this.points, null);
        this.view.setX(this.points[0]);
        this.view.setY(this.points[1]);
    }

    public PathAnimationUpdater(GameActivity activity, Path path, View view) {
        this.path = path;
        this.view = view;
        // Two-slot buffer, reused on every update, that getPosTan fills with x then y.
        this.points = new float[2];
    }
}
