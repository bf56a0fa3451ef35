/*
 * Turns a drag across the letter grid into a word guess. A press clears the old selection and
 * raises a preview cover, each move stretches the selection through WSLayout.updateSelection, and
 * release or cancel spells the selected cells and marks the first unfound matching word as found.
 * A match is drawn into the grid's cached bitmap, the word list is refreshed and a sound plays;
 * once every word is found the finish task is scheduled. Selection state lives on the WSLayout and
 * game state on the activity reached through it.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.GameActivity;
import com.belvivan.word.search.games.free.game.WSLayout;

import app.ui.listeners.GameFinishTask;
import app.ui.listeners.GameLayoutListener;

import prefs.Prefs;

import java.util.List;

public class GridTouchListener implements View.OnTouchListener {
    public final WSLayout layout;
    public GridTouchListener(WSLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A disabled grid still consumes the touch, so the gesture is swallowed instead of being
        // passed on.
        if (!this.layout.isEnabled()) return true;
        final int action=event.getAction();
        switch(action){
            case MotionEvent.ACTION_DOWN:
                // Clearing first means a new press never extends the last selection; when
                // previewListener is null the handler returns before updateSelection, so that
                // press marks no cell.
                this.layout.resetSelection();
                /* Show preview cover */
                if (this.layout.previewListener == null) return true;
                Animation coverAppearAnimation= AnimationUtils.loadAnimation(((GameLayoutListener) this.layout.previewListener).activity, R.anim.preview_cover_up);
                ((GameLayoutListener) this.layout.previewListener).activity.findViewById(R.id.cover).startAnimation(coverAppearAnimation);
                ((GameLayoutListener) this.layout.previewListener).activity.previewText.setText("");
                WSLayout.updateSelection(this.layout, event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                WSLayout.updateSelection(this.layout, event.getX(), event.getY());
                break;
            // Cancel is handled like a release, so an interrupted drag is still checked as a
            // guess.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                boolean wordMatchesAWord=false;
                if ((this.layout.selectionDirection != null) && (this.layout.selectionEnd != null)) {
                    // The start is a row-major cell index: with 8 columns, index 19 gives row 2
                    // and column 3.
                    int startY = (int) Math.floor((double) this.layout.selectionStart / this.layout.columns);
                    int startX = this.layout.selectionStart % this.layout.columns;
                    GameActivity activity = (GameActivity) this.layout.wordHighlightListener;
                    List<Integer> selected = this.layout.getSelectedCells(this.layout.selectionDirection, this.layout.selectionStart, this.layout.selectionEnd);
                    Direction dir = this.layout.selectionDirection;
                    // Spell out the selected letters and look for a matching word that is not found yet
                    StringBuilder selectedWord = new StringBuilder();
                    // Cells are split using the activity's column count, which must match the
                    // layout's for the spelled letters to be the dragged ones.
                    for (Integer cell : selected) {
                        int row = cell / activity.columns;
                        int column = cell % activity.columns;
                        selectedWord.append(activity.letters[row][column]);
                    }
                    for (WordEntry entry : activity.words) {
                        // Only the first unfound entry whose word equals the spelled letters is
                        // marked; the break below ends the loop right after it.
                        if (entry == null || entry.found) continue;
                        if (entry.word.equals(selectedWord.toString())) wordMatchesAWord = true;
                        if (!wordMatchesAWord) continue;
                        activity.foundCount++;
                        entry.found = true;
                        entry.direction = dir;
                        entry.x = startX;
                        entry.y = startY;
                        WSLayout grid = activity.wordGrid;
                        // contains relies on WordEntry.equals, which treats words that overlap or
                        // read in reverse as equal, so such an entry skips the drawing below.
                        if (!grid.foundWords.contains(entry)) {
                            // Advances to the next palette slot with wrap-around: with 6 colours,
                            // index 5 goes to 0.
                            grid.colorIndex = (grid.colorIndex + 1) % grid.highlightColors.length;
                            grid.foundWords.add(entry);
                            // The bitmap is created once, at the grid's measured size, and keeps
                            // every highlight drawn so far.
                            if (grid.foundBitmap == null) {
                                grid.foundBitmap = Bitmap.createBitmap(grid.getMeasuredWidth(), grid.getMeasuredHeight(),
                                        Bitmap.Config.ARGB_8888);
                            }
                            Canvas canvas = new Canvas(grid.foundBitmap);
                            grid.highlightPaint.setARGB(255, grid.red, grid.green, grid.blue);
                            int color;
                            // In night mode the stored colour comes from the palette slot chosen
                            // above, otherwise from the paint just set from red, green and blue;
                            // drawWord is given highlightPaint either way.
                            if (Prefs.getBoolean(grid.getContext(), "nightModeOn", false)) {
                                int[] rgb = grid.highlightColors[grid.colorIndex];
                                color = Color.argb(255, rgb[0], rgb[1], rgb[2]);
                            } else {
                                color = grid.highlightPaint.getColor();
                            }
                            entry.color = color;
                            grid.drawWord(entry, canvas, grid.highlightPaint);
                            grid.postInvalidate();
                        }
                        activity.wordListAdapter.notifyDataSetChanged();
                        activity.onWordFound();
                        // The view's Integer tag counts the animations still pending, a missing
                        // tag counting as 0; when the decrement reaches 0 the animation is cleared
                        // and the letter is made bold.
                        if (entry.animating) {
                            Integer tag = (Integer) entry.view.getTag();
                            int remaining = tag == null ? 0 : tag;
                            remaining--;
                            entry.view.setTag(Integer.valueOf(remaining));
                            if (remaining == 0) {
                                entry.animating = false;
                                entry.view.clearAnimation();
                                ((TextView) entry.view.findViewById(R.id.letter)).setTypeface(Typeface.DEFAULT_BOLD);
                            }
                        }
                        // Word sounds cycle through w_0 to w_8: the 1st found word plays w_0, the
                        // 9th w_8, the 10th w_0 again.
                        String soundName = "w_" + (activity.foundCount - 1) % 9;
                        SoundPlayer.play(activity, activity.getResources().getIdentifier(soundName, "raw", activity.getPackageName()));
                        break;
                    }
                    if (activity.foundCount == activity.words.size()) {
                        boolean soundOn = Prefs.getBoolean(activity, "sound", true);
                        SoundPlayer.play(activity, R.raw.victory);
                        // The finish task runs 500 ms later when sound is on and 300 ms later when
                        // it is off.
                        new Handler().postDelayed(new GameFinishTask(activity), soundOn ? 500L : 300L);
                    }
                }
                // A correct guess clears the selection; a wrong one keeps the selection fields and
                // sets wrongSelection.
                if (wordMatchesAWord) {
                    this.layout.selectionStart=null;
                    this.layout.selectionEnd=null;
                    this.layout.selectionDirection=null;
                    this.layout.wrongSelection =false;
                } else {
                    this.layout.wrongSelection =true;
                }
                this.layout.postInvalidate();
                /* Hide preview cover */
                if (this.layout.previewListener == null) return true;
                Animation coverDisappearAnimation = AnimationUtils.loadAnimation(((GameLayoutListener) this.layout.previewListener).activity, R.anim.preview_cover_down);
                ((GameLayoutListener) this.layout.previewListener).activity.findViewById(R.id.cover).startAnimation(coverDisappearAnimation);
                break;
        }
        return true;
    }
}
