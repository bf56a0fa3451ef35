/*
 * Opens the help dialog from the intro and from the game and checks its pager, page indicator and
 * page 1's word animation. openHelp taps the help button and returns the latest dialog.
 * page1Animations idles past the start delay and reads the animations recorded on page 1's word
 * view. That count is a running total, so a replay shows as one more.
 */
package com.belvivan.word.search.games.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belvivan.word.search.games.free.activity.GameActivity;
import com.rd.PageIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.HelpDialog;

/** Job 9, the help dialog from the intro and from the game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpTest {

    static HelpDialog openHelp(Activity a) {
        a.findViewById(R.id.help_btn).performClick();
        HelpDialog help = (HelpDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        return help;
    }

    /** How many times page 1's word has been animated, 300 ms (the start delay) from now. */
    static int page1Animations(HelpDialog help) {
        IntroTest.idle(300);
        View word = help.pages.get(0).findViewById(R.id.help_word);
        // Robolectric's shadow keeps every animation started on the view, so earlier runs stay in
        // the count.
        return shadowOf(word).getAnimations().size();
    }

    @Test
    public void helpShowsThreePagesAndReplaysPage1() throws Exception {
        HelpDialog help = openHelp(IntroTest.start());
        ViewPager pager = help.findViewById(R.id.viewPager);
        PageIndicatorView indicator = help.findViewById(R.id.pageIndicatorView);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, indicator.count);
        assertEquals(1, page1Animations(help));
        // Jumping to the last page without a smooth scroll moves the indicator to index 2; going
        // back to page 0 plays page 1's word again, so the total becomes 2.
        pager.setCurrentItem(2, false);
        assertEquals(2, indicator.selection);
        pager.setCurrentItem(0, false);
        assertEquals(0, indicator.selection);
        assertEquals(2, page1Animations(help));
    }

    @Test
    public void helpOpensFromGame() throws Exception {
        // The intro runs first, so the language it saves on first start is in place before the
        // game is built.
        IntroTest.start();
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        HelpDialog help = openHelp(game);
        assertEquals(View.VISIBLE, help.findViewById(R.id.pageIndicatorView).getVisibility());
        assertEquals(1, page1Animations(help));
    }
}
