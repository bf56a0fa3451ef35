/*
 * Like HelpPage2, it adds no animation; its (Context, AttributeSet) constructor only lets layout
 * inflation build it.
 */
package com.belvivan.word.search.games.free.help;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root view of help_page_3.
 */
public class HelpPage3 extends RelativeLayout {

    public HelpPage3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
