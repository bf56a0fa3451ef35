/*
 * Drives the game under Robolectric the way a player would, with the main looper paused so that
 * each test advances time itself through idle or ready. game stores the language, level and time
 * mode; play then sets the activity up and waits for the reveal. drag and touch turn a word
 * entry's cells into touch events at cell centres. The tests then read the activity's fields and
 * views and the intents it starts.
 */
package com.belvivan.word.search.games.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvivan.word.search.games.free.activity.ConfigActivity;
import com.belvivan.word.search.games.free.activity.DifficultyActivity;
import com.belvivan.word.search.games.free.activity.GameActivity;
import com.belvivan.word.search.games.free.activity.IntroActivity;
import com.belvivan.word.search.games.free.activity.PauseActivity;
import com.belvivan.word.search.games.free.activity.ResultActivity;
import com.belvivan.word.search.games.free.game.WSLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialogs.HelpDialog;
import app.dialogs.TimeUpDialog;
import app.game.WordEntry;
import prefs.Prefs;

/**
 * The game jobs, each from where a player starts it: picking a level, finding the words, the
 * clock, hints, and the pause, settings and help buttons. The screen is written to
 * target/screens/game.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

    /**
     * Advances the paused main looper's clock by whole seconds, running every task that falls due
     * on the way.
     */
    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until the tiles are revealed and the grid takes input. */
    static GameActivity ready(GameActivity game) {
        // Polls in 10 ms steps, so the tiles' reveal runs on its own schedule and the test goes on
        // as soon as the grid enables.
        while (!game.wordGrid.isEnabled()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return game;
    }

    /** Starts a game of the stored level and mode and waits for the tiles to be revealed. */
    static GameActivity play(int difficulty, String mode) {
        // setup takes the activity through create, start, resume and visible, so the grid is laid
        // out before ready waits on it.
        return ready(game(difficulty, mode).setup().get());
    }

    /** Stores the level and mode of the game to start. */
    static ActivityController<GameActivity> game(int difficulty, String mode) {
        Context context = RuntimeEnvironment.getApplication();
        Prefs.putString(context, "language", "en");
        Prefs.putInt(context, "selectedDifficulty", difficulty);
        Prefs.putString(context, "time_mode", mode);
        // The activity is only built, not created, so a caller picks which lifecycle steps run, as
        // the early-drag test does.
        return Robolectric.buildActivity(GameActivity.class);
    }

    /** Drags over the word from its first letter to its last (or back when reversed). */
    static void drag(GameActivity game, WordEntry entry, boolean reversed) {
        // The last cell lies last steps from the start along the direction, so a 5-letter word
        // ends 4 steps away.
        int last = entry.word.length() - 1;
        int[] from = {entry.x, entry.y};
        int[] to = {entry.x + last * WSLayout.stepX(entry.direction), entry.y + last * WSLayout.stepY(entry.direction)};
        if (reversed) {
            int[] swap = from;
            from = to;
            to = swap;
        }
        // Only a down, one move onto the end cell and an up are sent, with no moves over the cells
        // between.
        touch(game, MotionEvent.ACTION_DOWN, from);
        touch(game, MotionEvent.ACTION_MOVE, to);
        touch(game, MotionEvent.ACTION_UP, to);
    }

    static void touch(GameActivity game, int action, int[] cell) {
        // The cell size comes from the grid's width alone and is used for y too, so cells are
        // taken as square: with a 600-pixel grid of 6 columns, cell (2, 3) is touched at (250,
        // 350).
        float size = (float) game.wordGrid.getWidth() / game.columns;
        game.wordGrid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (cell[0] + 0.5f) * size, (cell[1] + 0.5f) * size, 0));
    }

    static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so this also asserts that the
        // view has one.
        assertTrue(activity.findViewById(id).performClick());
    }

    static String timer(GameActivity game) {
        return game.timerView.getText().toString();
    }

    @Test
    public void playThenALevelAndATimeModeStartTheGame() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Waits for Play to show before tapping it.
        Screens.idleUntil(() -> intro.findViewById(R.id.play).getVisibility() == View.VISIBLE);
        click(intro, R.id.play);
        Intent toDifficulty = shadowOf(intro).getNextStartedActivity();
        assertEquals(DifficultyActivity.class.getName(), toDifficulty.getComponent().getClassName());
        DifficultyActivity difficulty = Robolectric.buildActivity(DifficultyActivity.class, toDifficulty).setup().get();
        click(difficulty, R.id.medium);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Picking the time mode in the dialog is what starts the game and finishes the difficulty
        // screen.
        assertTrue(dialog.findViewById(R.id.time_limited).performClick());
        Intent started = shadowOf(difficulty).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(difficulty.isFinishing());
        // The level and mode reach the game through preferences, with medium stored as 2.
        assertEquals(2, Prefs.getInt(difficulty, "selectedDifficulty", -1));
        assertEquals("time_limited", Prefs.getString(difficulty, "time_mode", null));
        // The game is built from the very intent the difficulty screen started.
        GameActivity game = ready(Robolectric.buildActivity(GameActivity.class, started).setup().get());
        // Medium (stored 2) is the fourth of nine levels: 9x9, 8 words, 20 s each (the countdown
        // shows whole seconds left, so 2:40 shows as 02:39 once it runs)
        assertEquals(9, game.gridSize);
        assertEquals(8, game.words.size());
        assertTrue(game.timeLimited);
        assertEquals("02:39", timer(game));
    }

    @Test
    public void dragsFindTheWordsOnceAndAWonGameGoesToTheResult() throws Exception {
        GameActivity game = play(8, "no_time_limit");
        // Level 8 is the 6x6 level: 36 tiles and 5 words, listed in two columns.
        assertEquals(36, game.wordGrid.getChildCount());
        GridView list = game.findViewById(R.id.word_list);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(2, list.getNumColumns());
        // Two letters spell no word
        touch(game, MotionEvent.ACTION_DOWN, new int[] {0, 0});
        touch(game, MotionEvent.ACTION_UP, new int[] {1, 0});
        assertTrue(game.wordGrid.wrongSelection);
        WordEntry first = game.words.get(0);
        // Dragging the right cells from the last letter back to the first doesn't count, and the
        // word stays unfound.
        drag(game, first, true);
        assertTrue(game.wordGrid.wrongSelection);
        assertFalse(first.found);
        drag(game, first, false);
        // A correct drag marks the entry found, clears the wrong flag, counts one find and shows
        // the word in the preview, in the found bitmap and on a card.
        assertTrue(first.found);
        assertFalse(game.wordGrid.wrongSelection);
        assertEquals(1, game.foundCount);
        assertEquals(first.word, ((TextView) game.findViewById(R.id.preview)).getText().toString());
        assertNotNull(game.wordGrid.foundBitmap);
        ViewGroup cards = game.findViewById(R.id.card_layer);
        assertEquals(first.word, ((TextView) cards.getChildAt(0)).getText().toString());
        // After a second the card is gone and the word's row in the list is struck through.
        idle(1);
        assertEquals(0, cards.getChildCount());
        TextView row = list.getChildAt(0).findViewById(R.id.txt_word);
        assertTrue((row.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Robolectric draws with a stale drawing time, so finished view animations would be drawn
        // at their start: the tiles' fades and the removed card's are dropped first
        for (int i = 0; i < game.wordGrid.getChildCount(); i++) {
            game.wordGrid.getChildAt(i).clearAnimation();
        }
        cards.clearDisappearingChildren();
        assertTrue(Screens.png(game, "game").length() > 0);
        // Finding the same word again adds nothing and is marked wrong.
        drag(game, first, false);
        assertEquals(1, game.foundCount);
        assertTrue(game.wordGrid.wrongSelection);
        for (WordEntry entry : game.words) {
            // Words found earlier are skipped, so each word is dragged once.
            if (!entry.found) drag(game, entry, false);
        }
        assertEquals(5, game.foundCount);
        // With all five found, the interstitial is ready and the result screen opens a second
        // later.
        assertTrue(GameActivity.isInterstitialReady(game));
        idle(1);
        ShadowActivity.IntentForResult result = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(ResultActivity.class.getName(), result.intent.getComponent().getClassName());
        // The result screen is started for a result with code 1, and its extras carry the grid
        // size, the word count, the hints used and the timer text as shown.
        assertEquals(1, result.requestCode);
        assertEquals(6, result.intent.getIntExtra("gridSize", 0));
        assertEquals(5, result.intent.getIntExtra("wordCount", 0));
        assertEquals(0, result.intent.getIntExtra("hintsUsed", -1));
        assertEquals(timer(game), result.intent.getStringExtra("time"));
        // Play again on the result screen: a new game
        shadowOf(game).receiveResult(result.intent, 1, null);
        assertEquals(GameActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void aDragBeforeTheTilesAreRevealedIsIgnored() {
        // create, start and resume run but visible does not, so the tiles haven't begun to fade in
        // and the grid stays disabled.
        ActivityController<GameActivity> controller = game(8, "no_time_limit").create().start().resume();
        GameActivity game = controller.get();
        // Laid out, but not yet shown: the tiles have not begun to fade in
        game.wordGrid.layout(0, 0, 600, 600);
        WordEntry first = game.words.get(0);
        drag(game, first, false);
        // No selection was begun, so the drag was ignored.
        assertNull(game.wordGrid.selectionStart);
        // Once the activity is visible and the tiles are revealed, the same drag finds the word.
        drag(ready(controller.visible().get()), first, false);
        assertTrue(first.found);
    }

    @Test
    public void anEmptiedWordListEmptiesItsView() {
        GameActivity game = play(8, "no_time_limit");
        GridView list = game.findViewById(R.id.word_list);
        // Clearing the backing list in place and notifying the adapter must leave no rows once the
        // looper has laid the list out again.
        game.words.clear();
        game.wordListAdapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aClosedGameStopsRetryingItsInterstitial() throws Exception {
        GameActivity game = play(8, "no_time_limit");
        // The ad is marked unloaded and the game closed before the load failure is reported.
        game.interstitialAd.loaded = false;
        game.finish();
        game.interstitialAd.listener.onAdFailedToLoad(3);
        // The retry is posted back five seconds later
        Thread.sleep(6000);
        // This runs what the retry posted; the ad must still be unloaded, so a finished game
        // doesn't load it again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.interstitialAd.loaded);
    }

    @Test
    public void untimedCountsUpTimedCountsDownToTheTimeUpDialog() {
        GameActivity free = play(8, "no_time_limit");
        // Untimed games count up: five idled seconds show 00:05.
        idle(5);
        assertEquals("00:05", timer(free));

        GameActivity game = play(8, "time_limited");
        // Five words at 20 s give 100 s, which shows as 01:39 once the countdown runs.
        assertEquals("01:39", timer(game));
        idle(86);
        // By 86 s after the start, the timer text is red.
        assertEquals(ContextCompat.getColor(game, R.color.red), game.timerView.getCurrentTextColor());
        idle(15);
        // 15 s more run past the 100 s, so the time-up dialog is showing and the timer reads
        // 00:00.
        TimeUpDialog dialog = (TimeUpDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("00:00", timer(game));
        // Continue: after the video the countdown goes on with 20 s for each word left
        assertTrue(dialog.findViewById(R.id.play_video).performClick());
        assertFalse(dialog.isShowing());
        // The reward arrives through queued looper tasks, and then one more second of countdown
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        idle(1);
        // Five words left at 20 s again give 100 s, shown as 01:39 after the first second, in
        // white again.
        assertEquals("01:39", timer(game));
        assertEquals(ContextCompat.getColor(game, R.color.white), game.timerView.getCurrentTextColor());
        // Letting those 100 s run out too shows a new time-up dialog, whose retry starts a new
        // game and closes this one.
        idle(100);
        dialog = (TimeUpDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.retry).performClick());
        assertEquals(GameActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());

        GameActivity other = play(8, "time_limited");
        idle(101);
        ((TimeUpDialog) ShadowDialog.getLatestDialog()).onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void hintShowsAFirstLetterAndAVideoEarnsThreeMore() {
        Prefs.putInt(RuntimeEnvironment.getApplication(), "hintsLeft", 1);
        GameActivity game = play(8, "no_time_limit");
        TextView hintsLeft = game.findViewById(R.id.hints_left);
        assertEquals("1", hintsLeft.getText().toString());
        // The hint marks the first word hinted and animates its entry, spends the stored hint and
        // counts one use.
        click(game, R.id.hint_container);
        WordEntry hinted = game.words.get(0);
        assertTrue(hinted.hinted);
        assertNotNull(hinted.view.getAnimation());
        assertEquals(0, Prefs.getInt(game, "hintsLeft", 10));
        assertEquals(1, game.hintsUsed);
        assertEquals("0", hintsLeft.getText().toString());
        drag(game, hinted, false);
        // Finding a hinted word stops its animation and sets its entry in bold.
        assertEquals(null, hinted.view.getAnimation());
        assertEquals(Typeface.DEFAULT_BOLD, ((TextView) hinted.view).getTypeface());
        // None left: the video gives three, the coin flies to the button and the count shows them
        click(game, R.id.hint_container);
        // With none left, the tap runs a rewarded video whose reward stores three hints once
        // queued tasks run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, Prefs.getInt(game, "hintsLeft", 10));
        // Three seconds let the coin's flight finish: the coin is gone, the count reads 3, the
        // plus mark shows and the button takes taps again.
        idle(3);
        assertEquals(View.GONE, game.findViewById(R.id.coin).getVisibility());
        assertEquals("3", hintsLeft.getText().toString());
        assertEquals(View.VISIBLE, game.findViewById(R.id.plus).getVisibility());
        assertTrue(game.findViewById(R.id.hint_container).isEnabled());
        // Earned hints don't count as used.
        assertEquals(1, game.hintsUsed);
    }

    @Test
    public void pauseRestartsOrGoesHomeAndTheToolbarOpensSettingsAndHelp() {
        GameActivity game = play(8, "no_time_limit");
        click(game, R.id.pause_btn);
        ShadowActivity.IntentForResult paused = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(PauseActivity.class.getName(), paused.intent.getComponent().getClassName());
        PauseActivity pause = Robolectric.buildActivity(PauseActivity.class, paused.intent).setup().get();
        click(pause, R.id.restart_btn);
        // The restart button returns code 1, and when fed back to the game it restarts it.
        assertEquals(1, shadowOf(pause).getResultCode());
        shadowOf(game).receiveResult(paused.intent, 1, null);
        assertEquals(GameActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());

        // A new game from the preferences play stored: level 8, untimed.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = ready(controller.get());
        // The clock stops while paused, resume goes on
        click(game, R.id.pause_btn);
        // The pause screen's result is delivered after pausing and idling 5 s, as when a player
        // comes back from it.
        controller.pause();
        idle(5);
        shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        // After resume the clock's base is within a second of now, so the 5 s spent paused were
        // not counted.
        assertTrue(SystemClock.elapsedRealtime() - game.timerView.getBase() < 1000);
        // After resume the ad container holds exactly one view.
        assertEquals(1, ((ViewGroup) game.findViewById(R.id.adView)).getChildCount());
        click(game, R.id.settings_btn);
        assertEquals(ConfigActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        click(game, R.id.help_btn);
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpDialog);
        // Night mode and columns set in the settings show when the game comes back
        Prefs.putBoolean(game, "nightModeOn", true);
        Prefs.putInt(game, "num_cols", 3);
        // A pause and resume reloads the settings: 3 word-list columns, the night window colour
        // and a toolbar colour other than blue.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((GridView) game.findViewById(R.id.word_list)).getNumColumns());
        assertEquals(ContextCompat.getColor(game, R.color.app_bg_n),
                ((ColorDrawable) game.getWindow().getDecorView().getBackground()).getColor());
        assertNotEquals(ContextCompat.getColor(game, R.color.blue), ((ColorDrawable) game.findViewById(R.id.toolbar).getBackground()).getColor());
        click(game, R.id.pause_btn);
        // Result code 2 from the pause screen finishes the game.
        shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivityForResult().intent, 2, null);
        assertTrue(game.isFinishing());
    }
}
