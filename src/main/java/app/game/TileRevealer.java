/*
 * Fades the grid's letter tiles in one after another and, when the last tile has faded in, makes
 * the game playable. run picks a step delay from the layout's fill speed and gives each tile a 300
 * ms fade whose start is its Integer tag times that delay. The last tile also schedules, on a
 * Handler, the wiring of the word highlight, touch and button listeners, the timer tick listener,
 * onGameReady and the enabling of the grid and panels.
 */
package app.game;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.GameActivity;
import com.belvivan.word.search.games.free.game.WSLayout;

import d.b.b.b.i.a.em2;

import app.ui.listeners.GameLayoutListener;
import app.ui.listeners.TimerTickListener;

import java.util.List;

public class TileRevealer implements Runnable {

    public final WSLayout layout;
    public final List tiles;

    public TileRevealer(WSLayout layout, List tiles) {
        this.layout = layout;
        this.tiles = tiles;
    }

    @Override
    public void run() {
        long delay = 100;
        int fillLetterSpeed = this.layout.fillLetterSpeed;
        // Higher fill speeds give shorter steps, from 110 ms at speed 5 down to 30 ms at 20; any
        // other value uses 100 ms.
        switch (fillLetterSpeed) {
            case 5:
                delay = 110;
                break;
            case 6:
                delay = 100;
                break;
            case 8:
                delay = 90;
                break;
            case 10:
                delay = 80;
                break;
            case 12:
                delay = 70;
                break;
            case 14:
                delay = 60;
                break;
            case 16:
                delay = 50;
                break;
            case 18:
                delay = 40;
                break;
            case 20:
                delay = 30;
                break;
            default:
                delay = 100;
                break;
        }
        for (int i = 0; i < tiles.size(); i++) {
            View tile = (View) tiles.get(i);
            AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeInAnimation.setDuration(300);
            // A tag must hold an integer step: at speed 10 (80 ms) a tag of 5 starts the fade at
            // 400 ms, and an untagged tile starts at once.
            long startOffset = tile.getTag() == null ? 0 : Integer.valueOf(tile.getTag().toString()) * delay;
            fadeInAnimation.setStartOffset(startOffset);
            // The tag is cleared so that a later pass starts this tile at 0.
            tile.setTag(null);
            // Fill-after keeps the tile fully shown once the animation ends.
            fadeInAnimation.setFillAfter(true);
            tile.startAnimation(fadeInAnimation);
            // Make the game play panel interactive after the animation is finished
            if (i == (tiles.size() - 1)) {
                // The wait is the last tile's offset plus 300 ms, such as 700 ms for a tag of 5 at
                // 80 ms; with an empty list nothing here is scheduled or wired.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GameActivity activity = ((GameActivity.ActivityRef) layout.layoutListener).activity;
                        activity.wordGrid.setOnWordHighlightedListener(activity);
                        // Get the preview text
                        activity.previewText = (TextView) activity.findViewById(R.id.preview);
                        // Grid touch listener
                        GameLayoutListener gameLayoutListener = new GameLayoutListener(activity);
                        activity.wordGrid.setTouchListener(gameLayoutListener);
                        // Attach button listeners
                        View hintButton = activity.findViewById(R.id.hint_container);
                        hintButton.setOnTouchListener(activity);
                        hintButton.setOnClickListener(activity);
                        View settingsButton = activity.findViewById(R.id.settings_btn);
                        settingsButton.setOnTouchListener(activity);
                        settingsButton.setOnClickListener(activity);
                        View pauseButton = activity.findViewById(R.id.pause_btn);
                        pauseButton.setOnTouchListener(activity);
                        pauseButton.setOnClickListener(activity);
                        View helpButton = activity.findViewById(R.id.help_btn);
                        helpButton.setOnTouchListener(activity);
                        helpButton.setOnClickListener(activity);
                        // The tick listener is attached only to untimed games.
                        if (!activity.timeLimited)
                            activity.timerView.setOnChronometerTickListener(new TimerTickListener(activity));
                        (activity.rewardedAd = em2.f().b(activity)).setRewardedVideoAdListener(activity);
                        activity.onGameReady();
                        // Enabling the grid last means a touch handler that checks isEnabled, as
                        // GridTouchListener does, ignores touches until everything above is set.
                        activity.wordGrid.setEnabled(true);
                        activity.findViewById(R.id.bottom_panel).setEnabled(true);
                        activity.findViewById(R.id.toolbar).setEnabled(true);
                    }
                }, startOffset + fadeInAnimation.getDuration());
            }
        }
    }
}
