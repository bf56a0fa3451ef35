/*
 * Drives ConfigActivity under Robolectric. Each test opens the screen, either directly or through
 * the intro's button, clicks a row and advances the main looper so posted animations and dialog
 * work can finish. It then checks the saved preference, the row's value label and any activity the
 * screen started. Dialog rows are tapped on whichever dialog was shown last. Preference reads pass
 * a default chosen so that the assertion can only pass if the expected value was really stored.
 * Setting the EEA debug geography before a screen opens makes the privacy rows appear.
 */
package com.belvivan.word.search.games.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvivan.word.search.games.free.activity.ConfigActivity;
import com.belvivan.word.search.games.free.activity.IntroActivity;
import com.belvivan.word.search.games.free.activity.PauseActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialogs.ColumnsDialog;
import app.game.SoundPlayer;
import prefs.Prefs;

/** Job 8, the settings screen: each row through the program's own dialogs and listeners. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigTest {

    /** Opens the settings the way a new user does: the intro's Settings button. */
    static ConfigActivity fromIntro() throws Exception {
        // The settings button becomes visible only after the intro's startup work, so the helper
        // waits for that instead of clicking at once, then replays the started intent into a new
        // ConfigActivity.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Screens.idleUntil(() -> intro.findViewById(R.id.config_btn).getVisibility() == View.VISIBLE);
        intro.findViewById(R.id.config_btn).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        return open(next);
    }

    static ConfigActivity open(Intent intent) {
        ConfigActivity a = Robolectric.buildActivity(ConfigActivity.class, intent).setup().get();
        // The 100 ms idle lets work posted during setup run before the test reads any view.
        idle(100);
        return a;
    }

    static ConfigActivity open() {
        return open(null);
    }

    /**
     * idleFor moves the main looper's clock forward by ms and runs every message and animation
     * frame that falls due within that time.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(ConfigActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a row of the latest dialog and lets its 200 ms dot animation end. */
    static Dialog tapDialogRow(int id) {
        // getLatestDialog returns the dialog shown last, so call this right after the click that
        // opens the dialog under test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        // 500 ms outlasts the 200 ms animation, so the dialog's reaction to the tap has run by the
        // time callers check isShowing.
        idle(500);
        return dialog;
    }

    @Test
    public void languageYesSavesAndRestartsIntro() throws Exception {
        ConfigActivity a = fromIntro();
        assertEquals("Settings", text(a, R.id.title_2));
        a.findViewById(R.id.language_btn).performClick();
        // Picking French closes the language dialog, and the screen then shows the change_language
        // confirmation prompt.
        assertFalse(tapDialogRow(R.id.fr).isShowing());
        assertEquals(a.getString(R.string.change_language), text(a, R.id.chg_lang_txt));
        a.findViewById(R.id.yes).performClick();
        // Yes stores the code under the key named by pref_key_language, which is the key
        // Prefs.getResources reads to choose the locale.
        assertEquals("fr", Prefs.getString(a, a.getString(R.string.pref_key_language), null));
        // onLanguageChanged read the labels again in French.
        assertEquals(a.localized.getString(R.string.settings), text(a, R.id.title_2));
        assertEquals("Français", text(a, R.id.language_value));
        // Confirming also starts IntroActivity and finishes the settings screen.
        assertEquals(IntroActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void languageNoFadesPromptAway() {
        ConfigActivity a = open();
        RelativeLayout root = a.findViewById(R.id.root);
        // The prompt is added as an extra child of the root layout, so the child count shows it
        // appearing and then being removed.
        int children = root.getChildCount();
        a.findViewById(R.id.language_btn).performClick();
        tapDialogRow(R.id.fr);
        assertEquals(children + 1, root.getChildCount());
        a.findViewById(R.id.no).performClick();
        // 600 ms lets the prompt's fade-out finish before the child count is checked again.
        idle(600);
        assertEquals(children, root.getChildCount());
        // Because the default is "en", this passes whether the key is absent or holds "en", which
        // proves no other language was stored.
        assertEquals("en", Prefs.getString(a, a.getString(R.string.pref_key_language), "en"));
        assertEquals("English", text(a, R.id.language_value));
        assertFalse(a.isFinishing());
    }

    @Test
    public void nightModeRestylesScreenAndSwapsPrivacyRow() throws Exception {
        // The EEA debug geography makes a privacy row appear, so the switch between privacy and
        // privacy_n can be checked in both modes.
        ConsentInformation.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        ConfigActivity a = open();
        Screens.png(a, "config_day");
        a.findViewById(R.id.night_mode_btn).performClick();
        idle(1000);
        assertTrue(Prefs.getBoolean(a, "nightModeOn", false));
        assertEquals("On", text(a, R.id.night_mode_value));
        // The cast to ColorDrawable holds only while the window background is a plain colour.
        assertEquals(a.getColor(R.color.app_bg_n), ((ColorDrawable) a.getWindow().getDecorView().getBackground()).getColor());
        assertEquals(View.GONE, a.findViewById(R.id.privacy).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.privacy_n).getVisibility());
        assertTrue(a.findViewById(R.id.privacy_n).isClickable());
        // Screens.png draws at drawing time 0, before the fade-in's start: show its end state.
        a.findViewById(R.id.privacy_n).clearAnimation();
        Screens.png(a, "config_night");
        // Another screen follows on resume.
        PauseActivity pause = Robolectric.buildActivity(PauseActivity.class).setup().get();
        assertEquals(a.getColor(R.color.app_bg_n), ((ColorDrawable) pause.getWindow().getDecorView().getBackground()).getColor());
        // A second click turns night mode off and brings back the day privacy row.
        a.findViewById(R.id.night_mode_btn).performClick();
        idle(1000);
        assertFalse(Prefs.getBoolean(a, "nightModeOn", true));
        assertEquals(View.VISIBLE, a.findViewById(R.id.privacy).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.privacy_n).getVisibility());
    }

    @Test
    public void soundRowTurnsClicksOffAndOn() {
        ConfigActivity a = open();
        a.findViewById(R.id.sound_btn).performClick();
        // The sound row saves the preference and also sets SoundPlayer's static flag, so both are
        // checked. Each preference read uses the opposite default, so an assertion passes only if
        // the key was really written.
        assertFalse(Prefs.getBoolean(a, "sound", true));
        assertFalse(SoundPlayer.soundEnabled);
        assertEquals("Off", text(a, R.id.sound_value));
        a.findViewById(R.id.sound_btn).performClick();
        assertTrue(Prefs.getBoolean(a, "sound", false));
        assertTrue(SoundPlayer.soundEnabled);
    }

    @Test
    public void columnsDialogSavesAndShowsCount() {
        ConfigActivity a = open();
        // With no saved count, the row shows 2.
        assertEquals("2", text(a, R.id.num_cols_value));
        a.findViewById(R.id.num_cols_btn).performClick();
        assertFalse(tapDialogRow(R.id.col_3).isShowing());
        // The default 2 cannot produce 3, so this read proves that 3 was stored.
        assertEquals(3, Prefs.getInt(a, "num_cols", 2));
        assertEquals("3", text(a, R.id.num_cols_value));
    }

    @Test
    public void columnsDialogWithoutListenerSavesNothing() {
        ConfigActivity a = open();
        // Built directly, the dialog has no listener, so a pick closes it but stores no num_cols
        // (the default -1 comes back) and leaves the label unchanged.
        new ColumnsDialog(a, a.localized).show();
        assertFalse(tapDialogRow(R.id.col_3).isShowing());
        assertEquals(-1, Prefs.getInt(a, "num_cols", -1));
        assertEquals("2", text(a, R.id.num_cols_value));
    }

    @Test
    public void privacyRowOnlyInEeaOpensPage() {
        ConfigActivity a = open();
        // With no debug geography set, the screen hides both privacy rows.
        assertFalse(a.privacyVisible);
        assertEquals(View.GONE, a.findViewById(R.id.privacy).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.privacy_n).getVisibility());

        ConsentInformation.getInstance(a).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        // Visibility is decided when the screen opens, so a new instance is needed after the
        // geography changes.
        a = open();
        assertTrue(a.privacyVisible);
        assertEquals(View.VISIBLE, a.findViewById(R.id.privacy).getVisibility());
        a.findViewById(R.id.privacy).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The row opens config_privacy_url through an ACTION_VIEW intent.
        assertEquals(a.getString(R.string.config_privacy_url), view.getDataString());
    }

    @Test
    public void bannerBackArrowAndBackKey() {
        ConfigActivity a = open();
        RelativeLayout holder = a.findViewById(R.id.adView);
        assertTrue(holder.getChildAt(0) instanceof AdView);
        assertEquals("ca-app-pub-0000000000000000/0000000001", a.bannerId);
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
        ConfigActivity b = open();
        // The back key finishes the screen just as the arrow does and starts nothing, whereas
        // confirming a language change starts the intro.
        b.onBackPressed();
        assertTrue(b.isFinishing());
        assertNull(shadowOf(b).getNextStartedActivity());
    }
}
