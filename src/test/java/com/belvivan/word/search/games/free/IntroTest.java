/*
 * Starts the intro under Robolectric and checks its first-start language choice, the store and
 * rating links, the offline banner, sign-in before the achievements and leaderboards screens,
 * night-mode styling and the buttons' press effect. start waits until the rate button shows and
 * then lets 500 ms more run. Tests then click views and read the intents started, the stored
 * preferences and the views' state. The language is read under the preference key named by a
 * string resource.
 */
package com.belvivan.word.search.games.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvivan.word.search.games.free.activity.IntroActivity;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import prefs.Prefs;

/** Job 10 and the intro's rules: language on first start, More, Rate, Play Games, night mode, press effect. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntroTest {

    /** Starts the intro and waits until its buttons are wired and shown. */
    static IntroActivity start() throws Exception {
        IntroActivity a = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Screens.idleUntil(() -> a.findViewById(R.id.rate_btn).getVisibility() == View.VISIBLE);
        // Queued work gets 500 ms more before the test looks at the screen.
        idle(500);
        return a;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String language(Context c) {
        return Prefs.getString(c, c.getString(R.string.pref_key_language), null);
    }

    @Test
    public void moreOpensStorePage() throws Exception {
        IntroActivity a = start();
        a.findViewById(R.id.more_btn).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        // More opens the store's developer page as a view intent.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example-Studio", store.getDataString());
    }

    @Test
    @Config(qualifiers = "fr")
    public void frenchDeviceSavesFrenchAndShowsFrenchLabels() throws Exception {
        IntroActivity a = start();
        // A French device saves fr on first start and shows French labels.
        assertEquals("fr", language(a));
        assertEquals("Jouer", label(a, R.id.play));
        assertEquals("Réglages", label(a, R.id.config_btn));
    }

    @Test
    @Config(qualifiers = "de")
    public void unsupportedDeviceLanguageSavesEnglish() throws Exception {
        IntroActivity a = start();
        // German is not one of the supported languages, so en is saved and English labels are
        // shown.
        assertEquals("en", language(a));
        assertEquals("Play", label(a, R.id.play));
    }

    @Test
    public void savedLanguageIsKeptAndLabelsFollowIt() throws Exception {
        Context c = org.robolectric.RuntimeEnvironment.getApplication();
        // A language saved earlier wins over the device's language on the next start.
        Prefs.putString(c, c.getString(R.string.pref_key_language), "fr");
        IntroActivity a = start();
        assertEquals("fr", language(a));
        assertEquals("Jouer", label(a, R.id.play));
        assertEquals("Plus", label(a, R.id.more_btn));
    }

    @Test
    public void rateOpensMarketAndSavesFlag() throws Exception {
        IntroActivity a = start();
        a.findViewById(R.id.rate_btn).performClick();
        // Rate opens the market details page for this package and stores the
        // dont_show_rate_dialog_again flag.
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(Prefs.getBoolean(a, "dont_show_rate_dialog_again", false));
    }

    @Test
    public void rateFallsBackToWebWithoutStoreApp() throws Exception {
        IntroActivity a = start();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // A browser is registered for https views only, and Robolectric is then made to refuse
        // intents that no activity resolves, so the market link can't start.
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(a.getApplication()).checkActivities(true);
        a.findViewById(R.id.rate_btn).performClick();
        // Rate falls back to the https details page, starts nothing else, and still stores the
        // flag.
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(),
                shadowOf(a).getNextStartedActivity().getDataString());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(Prefs.getBoolean(a, "dont_show_rate_dialog_again", false));
    }

    @Test
    public void noNetworkShowsOneBannerThatGoesAway() throws Exception {
        IntroActivity a = start();
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RelativeLayout root = a.findViewById(R.id.root);
        int children = root.getChildCount();
        a.findViewById(R.id.achievements_btn).performClick();
        a.findViewById(R.id.leaderboards_btn).performClick();
        a.findViewById(R.id.achievements_btn).performClick();
        // Three taps across both buttons add one banner between them, not three, and start
        // nothing.
        assertEquals(children + 1, root.getChildCount());
        assertEquals("No internet connection", ((TextView) root.findViewWithTag("no_connection")).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        // After 2.5 s the banner is removed and the layout is back to its old child count.
        idle(2500);
        assertNull(root.findViewWithTag("no_connection"));
        assertEquals(children, root.getChildCount());
    }

    @Test
    public void signInThenOpensAchievementsOrLeaderboards() throws Exception {
        IntroActivity a = start();
        int[] buttons = {R.id.achievements_btn, R.id.leaderboards_btn};
        String[] screens = {Games.ACTION_ACHIEVEMENTS, Games.ACTION_LEADERBOARDS};
        for (int i = 0; i < 2; i++) {
            // Clearing the saved player each round sends every tap through sign-in again.
            PreferenceManager.getDefaultSharedPreferences(a).edit().remove("signed_in_player").commit();
            a.findViewById(buttons[i]).performClick();
            ShadowActivity.IntentForResult signIn = shadowOf(a).getNextStartedActivityForResult();
            // Sign-in is started for a result with code 9001; answering it OK with a player name
            // lets the requested screen open 10 ms later, with code 5001 and that name.
            assertEquals(9001, signIn.requestCode);
            shadowOf(a).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("player_name", "Ann"));
            idle(10);
            ShadowActivity.IntentForResult shown = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(5001, shown.requestCode);
            assertEquals(screens[i], shown.intent.getAction());
            assertEquals("Ann", shown.intent.getStringExtra("player"));
            // Only one screen opens per tap.
            assertNull(shadowOf(a).getNextStartedActivityForResult());
        }
    }

    @Test
    public void silentSignInSetsClientsAndRefusedSignInClearsThem() throws Exception {
        // A player saved before start has the intro sign in silently and set its clients.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putString("signed_in_player", "Ann").commit();
        IntroActivity a = start();
        assertNotNull(a.achievementsClient);
        a.findViewById(R.id.leaderboards_btn).performClick();
        idle(10);
        assertEquals(Games.ACTION_LEADERBOARDS, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        // A cancelled sign-in result clears both clients.
        a.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        assertNull(a.achievementsClient);
        assertNull(a.leaderboardsClient);
        // The player is still signed in, so a tap opens the screen
        a.findViewById(R.id.achievements_btn).performClick();
        idle(10);
        assertEquals(Games.ACTION_ACHIEVEMENTS, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void nightModeRestylesIntro() throws Exception {
        Prefs.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "nightModeOn", true);
        IntroActivity a = start();
        Button play = a.findViewById(R.id.play);
        // Night mode greys the button text and uses the night background bitmap, and the screen is
        // saved as intro_night.
        assertEquals(a.getColor(R.color.gray_dark), play.getCurrentTextColor());
        assertEquals(a.getColor(R.color.gray_dark), ((Button) a.findViewById(R.id.more_btn)).getCurrentTextColor());
        BitmapDrawable background = (BitmapDrawable) a.getWindow().getDecorView().getBackground();
        assertTrue(background.getBitmap().sameAs(BitmapFactory.decodeResource(a.getResources(), R.drawable.bg_n)));
        Screens.png(a, "intro_night");
    }

    @Test
    public void pressEffectOnTouchDownGoneOnUp() throws Exception {
        IntroActivity a = start();
        View play = a.findViewById(R.id.play);
        long now = SystemClock.uptimeMillis();
        play.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Touch down lowers the button by 2 dp, turned into pixels with the screen density, and
        // touch up puts it back.
        assertEquals(2 * a.getResources().getDisplayMetrics().density, play.getTranslationY(), 0.01);
        play.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(0, play.getTranslationY(), 0.01);
        idle(10);
        // The click after the release still opens the difficulty screen.
        assertEquals("com.belvivan.word.search.games.free.activity.DifficultyActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
