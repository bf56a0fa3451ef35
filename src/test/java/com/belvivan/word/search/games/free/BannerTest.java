/*
 * Opens menu screens under Robolectric and reads the text shown by the ad view's first child,
 * which carries the unit id and, for a marked request, a non-personalised tag. A consent answer is
 * fed straight to ConsentListener and shows only on a banner opened after it. Consent.npaMode is
 * static, so the @After hook sets it back to 0 and the answer does not leak into later tests.
 */
package com.belvivan.word.search.games.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvivan.word.search.games.free.activity.DifficultyActivity;
import com.belvivan.word.search.games.free.activity.PauseActivity;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.game.core.main.base.ui.consent.Consent;
import app.game.word.core.module.main.consent.ConsentListener;
import com.google.firebase.database.DatabaseReference;

/** The banners of the intro, difficulty and pause screens, the consent answer, and the difficulty labels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerTest {

    /**
     * ConfigTest expects the same unit id in ConfigActivity.bannerId.
     */
    static final String BANNER_ID = "ca-app-pub-0000000000000000/0000000001";

    /**
     * setup runs create, start and resume, and the IntroTest.idle(100) call after it gives work
     * posted during setup time to run before any view is read.
     */
    static <T extends Activity> T open(Class<T> type) {
        T a = Robolectric.buildActivity(type).setup().get();
        IntroTest.idle(100);
        return a;
    }

    /** The placeholder the banner shows once its request is loaded. */
    static String banner(Activity a) {
        // The adView holder's first child is the AdView, and the AdView's first child is the
        // TextView whose text callers compare.
        AdView ad = (AdView) ((ViewGroup) a.findViewById(R.id.adView)).getChildAt(0);
        assertEquals(BANNER_ID, ad.adUnitId);
        return ((TextView) ad.getChildAt(0)).getText().toString();
    }

    @After
    public void personalised() {
        Consent.npaMode = 0;
    }

    @Test
    public void everyMenuScreenShowsAdmobBanner() throws Exception {
        // Clearing the static list first means the closing isEmpty check counts only listeners
        // left by the three screens opened here.
        DatabaseReference.listeners.clear();
        assertEquals("Ad " + BANNER_ID, banner(IntroTest.start()));
        DifficultyActivity difficulty = open(DifficultyActivity.class);
        assertEquals("Ad " + BANNER_ID, banner(difficulty));
        Screens.png(difficulty, "difficulty");
        PauseActivity pause = open(PauseActivity.class);
        assertEquals("Ad " + BANNER_ID, banner(pause));
        Screens.png(pause, "pause");
        // The ids are read once, so the database holds no screen's listener after its answer
        assertTrue(DatabaseReference.listeners.isEmpty());
    }

    @Test
    public void nonPersonalisedConsentMarksNextBannerRequest() {
        DifficultyActivity difficulty = open(DifficultyActivity.class);
        // The consent answer marks only later requests, so a new PauseActivity is opened to see
        // the tag, and the PERSONALIZED answer that follows removes it again.
        new ConsentListener(difficulty).onConsentInfoUpdated(ConsentStatus.NON_PERSONALIZED);
        assertEquals("Ad " + BANNER_ID + " (non-personalised)", banner(open(PauseActivity.class)));
        new ConsentListener(difficulty).onConsentInfoUpdated(ConsentStatus.PERSONALIZED);
        assertEquals("Ad " + BANNER_ID, banner(open(PauseActivity.class)));
    }

    @Test
    public void difficultyLabelsLandOnTheirRows() {
        DifficultyActivity a = open(DifficultyActivity.class);
        // views and strings are paired by index, so both arrays must keep the same order, and
        // strings must be at least as long as views or the loop throws.
        int[] views = {R.id.title, R.id.title_2, R.id.extremely_easy_txt, R.id.very_easy_txt, R.id.easy_txt,
            R.id.medium_txt, R.id.difficult_txt, R.id.very_difficult_txt, R.id.pret_difficult_txt,
            R.id.ext_difficult_txt, R.id.sup_difficult_txt};
        int[] strings = {R.string.app_name, R.string.difficulty, R.string.extremely_easy, R.string.very_easy,
            R.string.easy, R.string.medium, R.string.difficult, R.string.very_difficult, R.string.pret_difficult,
            R.string.ext_difficult, R.string.sup_difficult};
        for (int i = 0; i < views.length; i++) {
            assertEquals(a.getString(strings[i]), IntroTest.label(a, views[i]));
        }
    }
}
