/*
 * Builds the game screen for chosen stored levels and languages, then checks the board it sets up
 * against a table of expected sizes, speeds and directions, and checks a timed game's countdown
 * text. create stores the language and level in preferences before building the activity. check
 * then reads the finished board straight from the activity's fields and walks every word's cells
 * through the grid.
 */
package com.belvivan.word.search.games.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvivan.word.search.games.free.activity.GameActivity;
import com.belvivan.word.search.games.free.game.WSLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.game.Direction;
import app.game.WordEntry;
import app.ui.listeners.GameCountdownTimer;
import prefs.Prefs;

/**
 * The rules the game rests on: each level's grid, words, reveal speed and directions, every word
 * placed inside the grid spelling itself, and the countdown's text.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    /**
     * Only onCreate runs here, with no start, resume or idling, and that is already enough for the
     * board, the word list and the first timer text to exist.
     */
    static GameActivity create(int difficulty, String language) {
        Context context = RuntimeEnvironment.getApplication();
        Prefs.putString(context, "language", language);
        Prefs.putInt(context, "selectedDifficulty", difficulty);
        return Robolectric.buildActivity(GameActivity.class).create().get();
    }

    /** Checks the level's sizes and that every word lies in the grid along an allowed direction. */
    static void check(GameActivity game, int size, int speed, List<Direction> directions) {
        // For a grid of size n there are n*n tiles and n-1 words, so the size 6 level gives 36
        // tiles and 5 words.
        assertEquals(size, game.gridSize);
        assertEquals(size * size, game.wordGrid.getChildCount());
        assertEquals(size - 1, game.words.size());
        assertEquals(speed, game.wordGrid.fillLetterSpeed);
        Set<String> distinct = new HashSet<String>();
        for (WordEntry entry : game.words) {
            // The direction's name is the failure message, so a stray direction names itself.
            assertTrue(entry.direction.toString(), directions.contains(entry.direction));
            StringBuilder spelled = new StringBuilder();
            for (int i = 0; i < entry.word.length(); i++) {
                // Letter i sits i steps from the start cell along the direction's per-step
                // offsets; the bounds check comes before the array read, so a word running off the
                // grid fails as an assertion rather than an index error.
                int x = entry.x + i * WSLayout.stepX(entry.direction);
                int y = entry.y + i * WSLayout.stepY(entry.direction);
                assertTrue(x >= 0 && y >= 0 && x < size && y < size);
                // letters is indexed by row first, so y comes before x.
                spelled.append(game.letters[y][x]);
            }
            assertEquals(entry.word, spelled.toString());
            distinct.add(entry.word);
        }
        // Equal words would collapse in the set, so this asserts that all n-1 words differ.
        assertEquals(size - 1, distinct.size());
    }

    @Test
    public void eachLevelPlacesItsWordsInsideTheGridAlongItsDirections() {
        List<Direction> straight = Arrays.asList(Direction.EAST, Direction.SOUTH);
        // The stored level number doesn't follow grid size: 8 gives the smallest grid (6, speed
        // 5), 1 gives 8, 3 gives 10 and 7 gives 14; the first two levels allow only east and
        // south.
        check(create(8, "en"), 6, 5, straight);
        check(create(1, "en"), 8, 8, straight);
        // Level 3 adds the two diagonals, and level 7 allows every direction.
        check(create(3, "fr"), 10, 12, Arrays.asList(Direction.EAST, Direction.SOUTH, Direction.SOUTH_EAST, Direction.NORTH_EAST));
        check(create(7, "fr"), 14, 20, Arrays.asList(Direction.values()));
    }

    @Test
    public void countdownShowsMinutesAndSecondsLeft() {
        Prefs.putString(RuntimeEnvironment.getApplication(), "time_mode", "time_limited");
        GameActivity game = create(8, "en");
        // Five words at 20 s each give 100 s, shown as 01:40 before any tick has run.
        assertEquals("01:40", game.timerView.getText().toString());
        // A tick with 75000 ms left writes 01:15 (75 s is 1 min 15 s) and keeps the milliseconds
        // in timeRemaining.
        new GameCountdownTimer(game, 75000, 1000).onTick(75000);
        assertEquals("01:15", game.timerView.getText().toString());
        assertEquals(75000, game.timeRemaining);
    }
}
