/*
 * Robolectric tests of ResultActivity, each built by result() with the extras a finished game
 * passes and then driven by advancing the main looper's clock with idle(), so the timed stamps,
 * animations, ad loads and Play Games calls posted to it get to run. The default SharedPreferences
 * carry the state the assertions read: the signed-in player's name, that player's unlocked
 * achievement set and leaderboard scores. Prefs holds the difficulty, the time mode and the hint
 * count. A player written by signIn() before result() is found at start; without one the screen
 * asks for sign-in.
 */
package com.belvivan.word.search.games.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivan.word.search.games.free.activity.ConfigActivity;
import com.belvivan.word.search.games.free.activity.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Set;

import prefs.Prefs;

/** Job 7, the result screen: stats, its buttons, the rewarded video and the Play Games scores. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultTest {

    /**
     * The Robolectric application; signIn() and the assertions read and write its preferences.
     */
    final Context app = RuntimeEnvironment.getApplication();

    /** The result screen as GameFinishTask opens it: a 12x12 game, 2 hints used, 01:23. */
    ResultActivity result(int words) {
        // Grid size 12 is stamped as "12x12" and the words count as given, so each caller picks
        // the word total that scoring and achievements see.
        Intent intent = new Intent(app, ResultActivity.class).putExtra("gridSize", 12).putExtra("wordCount", words)
                .putExtra("hintsUsed", 2).putExtra("time", "01:23");
        // setup() takes the activity through create, start, resume and visible, so its delayed
        // tasks are queued but not yet run.
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    static void idle(long ms) {
        // Runs the main-looper tasks due within the next ms milliseconds of the paused clock;
        // delayed work does not run without it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void signIn(String player) {
        // commit() writes synchronously, so an activity built right after sees the player under
        // the key the sign-in lookup reads.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("signed_in_player", player).commit();
    }

    @Test
    public void statsAreStampedInAndPlayAgainReturnsOne() throws Exception {
        ResultActivity a = result(12);
        // Straight after setup the last stat row is still hidden; the rows appear only as the
        // clock advances.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.time_data).getVisibility());
        // 2.5 s is enough for all four rows to be stamped in.
        idle(2500);
        for (int row : new int[] {R.id.grid_data, R.id.word_data, R.id.hint_data, R.id.time_data}) {
            assertEquals(View.VISIBLE, a.findViewById(row).getVisibility());
        }
        assertEquals("12x12", text(a, R.id.grid_size));
        assertEquals("12", text(a, R.id.words));
        assertEquals("2", text(a, R.id.hints_used));
        assertEquals("01:23", text(a, R.id.duration));
        // Each stamp ends on the last smoke frame.
        assertEquals(R.drawable.smoke_7, shadowOf(((ImageView) a.findViewById(R.id.smoke_3)).getDrawable()).getCreatedFromResId());
        // Writes target/screens/result.png; png() clears ended animations before drawing.
        Screens.png(a, "result");
        a.findViewById(R.id.playgame).performClick();
        // Play again finishes with result code 1, while home and back use 2.
        assertEquals(1, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeAndBackReturnTwoAndSettingsOpensConfig() {
        ResultActivity a = result(12);
        a.findViewById(R.id.home).performClick();
        assertEquals(2, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        ResultActivity b = result(12);
        b.onBackPressed();
        assertEquals(2, shadowOf(b).getResultCode());
        ResultActivity c = result(12);
        c.findViewById(R.id.settings_btn).performClick();
        // Settings is started for a result so that its return comes back to this screen, which
        // stays open.
        ShadowActivity.IntentForResult settings = shadowOf(c).getNextStartedActivityForResult();
        assertEquals(ConfigActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertFalse(c.isFinishing());
    }

    @Test
    public void watchedVideoAddsThreeHintsWithCoinChain() {
        ResultActivity a = result(12);
        View video = a.findViewById(R.id.video_btn);
        // The video button starts disabled and is enabled by 3.1 s.
        assertFalse(video.isEnabled());
        idle(3100);
        assertTrue(video.isEnabled());
        video.performClick();
        // The dialog's play button shows the video; the following 3 s let the reward and its
        // animation chain run.
        ShadowDialog.getLatestDialog().findViewById(R.id.play).performClick();
        idle(3000);
        // The hint count is read with a default of 10, and one reward of 3 gives 13.
        assertEquals(13, Prefs.getInt(a, "hintsLeft", 10));
        // Coin (shown, then hidden) -> hints count -> "+3" slide -> ResultFlowListener.
        assertEquals(View.GONE, a.findViewById(R.id.coin).getVisibility());
        assertEquals("13", text(a, R.id.hints_left));
        assertEquals(View.VISIBLE, a.findViewById(R.id.plus).getVisibility());
        assertTrue(a.findViewById(R.id.plus).getAnimation().hasEnded());
        // After the reward a video is loaded again, so the button is enabled once more.
        assertTrue(a.isRewardedVideoLoaded());
        assertTrue(video.isEnabled());
    }

    @Test
    public void achievementPerLevelAndTimeMode() {
        // Listed in selectedDifficulty order: index 0 is "very_easy", index 8 "extremely_easy".
        String[] levels = {"very_easy", "easy", "medium", "difficult", "very_difficult", "excessively_difficult",
            "extremely_difficult", "supremely_difficult", "extremely_easy"};
        signIn("Ann");
        for (String mode : new String[] {"no_time_limit", "time_limited"}) {
            Prefs.putString(app, "time_mode", mode);
            for (int level = 0; level < levels.length; level++) {
                Prefs.putInt(app, "selectedDifficulty", level);
                result(5);
                // 10 ms lets the posted unlock and score calls for the signed-in player run.
                idle(10);
                Set<String> unlocked = PreferenceManager.getDefaultSharedPreferences(app).getStringSet("achievements_Ann", null);
                // For example, time_limited at level 2 expects "solve_timed_medium".
                String id = "solve_" + (mode.equals("time_limited") ? "timed_" : "") + levels[level];
                assertTrue(id, unlocked.contains(id));
                // Unlocks accumulate through both loops of this one test: the untimed pass leaves
                // 9 ids, so timed level 2 brings the set to 9 + 3 = 12.
                assertEquals(level + 1 + (mode.equals("time_limited") ? 9 : 0), unlocked.size());
            }
        }
    }

    @Test
    public void leaderboardGetsOldScorePlusWords() {

        signIn("Ann");
        Prefs.putInt(app, "selectedDifficulty", 2);
        result(12);
        idle(10);
        // No old score: the words alone.
        assertEquals(12, PreferenceManager.getDefaultSharedPreferences(app).getLong("score_Ann_leaderboard_medium", 0));
        // Seeding an old score of 40 makes the next submission 40 + 12 = 52, a sum rather than the
        // larger of the two.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("score_Ann_leaderboard_medium", 40).commit();
        result(12);
        idle(10);
        assertEquals(52, PreferenceManager.getDefaultSharedPreferences(app).getLong("score_Ann_leaderboard_medium", 0));
    }

    @Test
    public void notSignedInAsksSignInAndSendsScoresOnceSignedIn() {
        Prefs.putInt(app, "selectedDifficulty", 2);
        ResultActivity a = result(12);
        // With no stored player the screen asks for sign-in at once, with request code 9001.
        ShadowActivity.IntentForResult signIn = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        // Returning sign-in data that names "Bo" signs Bo in and creates both clients.
        shadowOf(a).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("player_name", "Bo"));
        idle(10);
        assertNotNull(a.achievementsClient);
        assertNotNull(a.leaderboardsClient);
        // The retry 10 s after the start sends both for the new player.
        idle(10000);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getStringSet("achievements_Bo", null).contains("solve_medium"));
        assertEquals(12, PreferenceManager.getDefaultSharedPreferences(app).getLong("score_Bo_leaderboard_medium", 0));
    }

    @Test
    public void aReturnFromSettingsSendsTheScoresOnlyIfNotSentYet() {
        Prefs.putInt(app, "selectedDifficulty", 2);
        ResultActivity a = result(12);
        // Taking the sign-in request off the queue leaves the settings start as the next one read
        // in the loop.
        assertEquals(9001, shadowOf(a).getNextStartedActivityForResult().requestCode);
        signIn("Bo");
        // Two round trips through settings: the first sends Bo's 12 words, and the second must not
        // add them again, so the score stays 12 rather than 24.
        for (int i = 0; i < 2; i++) {
            a.findViewById(R.id.settings_btn).performClick();
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
            idle(10);
            assertEquals(12, PreferenceManager.getDefaultSharedPreferences(app).getLong("score_Bo_leaderboard_medium", 0));
        }
    }

    @Test
    public void refusedSignInClearsClients() {
        signIn("Ann");
        ResultActivity a = result(12);
        idle(10);
        assertNotNull(a.achievementsClient);
        // With the player removed, a cancelled 9001 result cannot sign in again, and both clients
        // are dropped.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("signed_in_player").commit();
        a.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        idle(10);
        assertNull(a.achievementsClient);
        assertNull(a.leaderboardsClient);
    }
}
