/*
 * Restarts the first help page whenever the pager settles back on it, by posting a HelpPageStarter
 * for the HelpDialog's first page 300 ms later; scroll events are ignored.
 */
package app.dialogs;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.belvivan.word.search.games.free.help.HelpPage1;

import app.help.HelpPageStarter;

public class HelpPageChangeListener implements ViewPager.OnPageChangeListener {
    public final HelpDialog dialog;
    @Override
    public void onPageScrollStateChanged(int value) {}
    @Override
    public void onPageSelected(int value) {
        // Only index 0 is handled; the other two pages get no start here.
        if (value == 0) {
            HelpPage1 helpPage = (HelpPage1) dialog.pages.get(0);
            new Handler().postDelayed(new HelpPageStarter(helpPage), 300);
        }
    }
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {}

    public HelpPageChangeListener(HelpDialog dialog) {
        this.dialog = dialog;
    }
}
