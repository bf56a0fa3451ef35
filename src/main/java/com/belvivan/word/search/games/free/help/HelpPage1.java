package com.belvivan.word.search.games.free.help;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

/**
 * Root view of help_page_1. Its animation shows the page's views one after another.
 */
public class HelpPage1 extends RelativeLayout {

    public HelpPage1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fades the child views in, 300 ms apart, from the start each time it is called.
     */
    public void play() {
        for (int i = 0; i < getChildCount(); i++) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(300);
            fadeIn.setStartOffset(i * 300);
            fadeIn.setFillBefore(true);
            getChildAt(i).startAnimation(fadeIn);
        }
    }
}
