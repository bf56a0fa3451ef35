// Stands in for AVLoadingIndicatorView (com.wang.avi:library).
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading spinner: one dot going round the view's centre, a turn a second.
 */
public class AVLoadingIndicatorView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Draws one circling dot whatever style is set, unlike the library, whose drawing depends on
     * the chosen indicator style.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float dot = radius / 4;
        double angle = SystemClock.uptimeMillis() % 1000 * 2 * Math.PI / 1000;
        canvas.drawCircle(getWidth() / 2f + (float) Math.cos(angle) * (radius - dot),
                getHeight() / 2f + (float) Math.sin(angle) * (radius - dot), dot, paint);
        postInvalidateOnAnimation();
    }
}
