// Stands in for PageIndicatorView (com.romandanylyk:pageindicatorview).
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;

/**
 * A dot per page of a ViewPager; the current page's dot has the selected colour.
 */
public class PageIndicatorView extends View {
    public AnimationType animationType = AnimationType.NONE;
    public int count;
    public int selection;
    public int selectedColor = Color.WHITE;
    public int unselectedColor = 0x33FFFFFF;
    public float strokeWidth;
    public final float radius;
    public final float padding;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 6 * density;
        padding = 8 * density;
        strokeWidth = density;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        count = pager.getAdapter().getCount();
        selection = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected dot jumps at once on page selection, while the library animates the
                // move between dots.
                selection = position;
                invalidate();
            }
        });
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * 2 * (radius + strokeWidth) + Math.max(0, count - 1) * padding);
        int height = (int) (2 * (radius + strokeWidth));
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + radius + strokeWidth;
        for (int i = 0; i < count; i++) {
            float x = getPaddingLeft() + radius + strokeWidth + i * (2 * (radius + strokeWidth) + padding);
            boolean selected = i == selection;
            paint.setColor(selected ? selectedColor : unselectedColor);
            // The animation type only chooses filled dots or rings here; the library also plays
            // that animation between pages.
            paint.setStyle(selected || animationType == AnimationType.NONE ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
