/*
 * Unlike HelpPage1 it has no fade-in; the (Context, AttributeSet) constructor lets layout
 * inflation build it as is.
 */
package com.belvivan.word.search.games.free.help;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root view of help_page_2.
 */
public class HelpPage2 extends RelativeLayout {

    public HelpPage2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
