/*
 * Smoothly scrolls a ScrollView so that a row's top edge, taken from getTop relative to its
 * parent, becomes the vertical scroll offset; LanguageDialog posts it after layout.
 */
package app.dialogs;

import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class ScrollToViewRunnable implements Runnable {
    public final RelativeLayout layout;
    public final ScrollView scrollView;
    public void run() {
        scrollView.smoothScrollTo(0, layout.getTop());
    }

    public ScrollToViewRunnable(LanguageDialog dialog, ScrollView scrollView, RelativeLayout layout) {
        this.scrollView = scrollView;
        this.layout = layout;
    }
}
