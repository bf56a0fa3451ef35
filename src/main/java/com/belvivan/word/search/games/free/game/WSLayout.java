package com.belvivan.word.search.games.free.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.belvivan.word.search.games.free.activity.GameActivity;

import app.game.Direction;
import app.game.GridTouchListener;
import app.game.SoundPlayer;
import app.game.WordEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter grid. Its tiles are laid out row by row, {@code columns} to a row; found words are
 * drawn on foundBitmap under the letters, and the current selection over it.
 */
public class WSLayout extends ViewGroup {

    /**
     * Marks the objects the grid hands on: the activity, the preview owner and the layout owner.
     */
    public interface Listener {
    }

    public int columns;
    /**
     * Flat cell indexes (row * columns + column) of the selection's ends; null when nothing is
     * selected.
     */
    public Integer selectionStart;
    public Integer selectionEnd;
    public Direction selectionDirection;
    public boolean wrongSelection;
    public List<WordEntry> foundWords = new ArrayList<WordEntry>();
    public int colorIndex;
    public int[][] highlightColors = {{255, 112, 67}, {102, 187, 106}, {66, 165, 245},
            {255, 202, 40}, {171, 71, 188}, {38, 198, 218}};
    /**
     * The colour of the selection being dragged: the palette colour the next found word takes.
     */
    public int red;
    public int green;
    public int blue;
    public Paint highlightPaint;
    public Bitmap foundBitmap;
    public int fillLetterSpeed;
    public Listener previewListener;
    public Listener layoutListener;
    public Listener wordHighlightListener;

    public WSLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        setOnTouchListener(new GridTouchListener(this));
        resetSelection();
    }

    public void setOnWordHighlightedListener(Listener listener) {
        this.wordHighlightListener = listener;
    }

    public void setTouchListener(Listener listener) {
        this.previewListener = listener;
    }

    public void resetSelection() {
        selectionStart = null;
        selectionEnd = null;
        selectionDirection = null;
        wrongSelection = false;
        int[] rgb = highlightColors[(colorIndex + 1) % highlightColors.length];
        red = rgb[0];
        green = rgb[1];
        blue = rgb[2];
        invalidate();
    }

    /**
     * Extends the selection from its start cell to the cell under (x, y), snapped to the nearest
     * of the eight directions and cut short at the grid's edge. A changed selection shows its
     * letters in the preview and plays s_N for N letters (s_9 from nine on).
     */
    public static void updateSelection(WSLayout layout, float x, float y) {
        int n = layout.columns;
        float cell = (float) layout.getWidth() / n;
        int column = Math.max(0, Math.min(n - 1, (int) (x / cell)));
        int row = Math.max(0, Math.min(n - 1, (int) (y / cell)));
        if (layout.selectionStart == null) {
            layout.selectionStart = row * n + column;
        }
        int startRow = layout.selectionStart / n;
        int startColumn = layout.selectionStart % n;
        int length = Math.max(Math.abs(column - startColumn), Math.abs(row - startRow));
        Direction direction = null;
        int end = layout.selectionStart;
        if (length > 0) {
            double degrees = (Math.toDegrees(Math.atan2(row - startRow, column - startColumn)) + 360) % 360;
            long snapped = Math.round(degrees / 45) * 45 % 360;
            for (Direction d : Direction.values()) {
                if (d.degrees == snapped) direction = d;
            }
            int dx = stepX(direction);
            int dy = stepY(direction);
            while (startColumn + length * dx < 0 || startColumn + length * dx >= n
                    || startRow + length * dy < 0 || startRow + length * dy >= n) {
                length--;
            }
            end = (startRow + length * dy) * n + startColumn + length * dx;
            if (length == 0) direction = null;
        }
        if (layout.selectionEnd != null && end == layout.selectionEnd) return;
        layout.selectionEnd = end;
        layout.selectionDirection = direction;
        layout.wrongSelection = false;
        GameActivity activity = ((GameActivity.ActivityRef) layout.layoutListener).activity;
        List<Integer> cells = layout.getSelectedCells(direction, layout.selectionStart, end);
        StringBuilder text = new StringBuilder();
        for (Integer c : cells) {
            text.append(activity.letters[c / n][c % n]);
        }
        activity.previewText.setText(text.toString());
        SoundPlayer.play(activity, activity.getResources().getIdentifier("s_" + Math.min(cells.size(), 9), "raw", activity.getPackageName()));
        layout.invalidate();
    }

    /**
     * The cells from start to end, stepping in dir; just the start cell when dir is null.
     */
    public List<Integer> getSelectedCells(Direction dir, Integer start, Integer end) {
        List<Integer> cells = new ArrayList<Integer>();
        cells.add(start);
        if (dir == null) return cells;
        int step = stepY(dir) * columns + stepX(dir);
        for (int cell = start; cell != end && cells.size() <= columns; ) {
            cell += step;
            cells.add(cell);
        }
        return cells;
    }

    /**
     * Draws a found word as a rounded band in its colour, from its first cell to its last.
     */
    public void drawWord(WordEntry entry, Canvas canvas, Paint paint) {
        int last = entry.word.length() - 1;
        paint.setColor(entry.color);
        paint.setAlpha(150);
        drawBand(canvas, paint, entry.x, entry.y,
                entry.x + last * stepX(entry.direction), entry.y + last * stepY(entry.direction));
    }

    public void drawBand(Canvas canvas, Paint paint, int x1, int y1, int x2, int y2) {
        float cell = (float) getWidth() / columns;
        paint.setStrokeWidth(cell * 0.8f);
        canvas.drawLine((x1 + 0.5f) * cell, (y1 + 0.5f) * cell, (x2 + 0.5f) * cell, (y2 + 0.5f) * cell, paint);
    }

    public static int stepX(Direction dir) {
        return dir.isEast() ? 1 : (dir.isWest() ? -1 : 0);
    }

    public static int stepY(Direction dir) {
        return dir.isSouth() ? 1 : (dir.isNorth() ? -1 : 0);
    }

    /**
     * The grid is square: as wide as it may be, no taller than it may be, and a whole number of
     * cells across.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        int cell = size / Math.max(columns, 1);
        size = cell * Math.max(columns, 1);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = getWidth() / Math.max(columns, 1);
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % columns) * cell;
            int top = (i / columns) * cell;
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (foundBitmap != null) {
            canvas.drawBitmap(foundBitmap, 0, 0, null);
        }
        if (selectionStart != null && selectionEnd != null) {
            // A wrong selection stays on the grid in grey until the next press
            if (wrongSelection) {
                highlightPaint.setARGB(110, 128, 128, 128);
            } else {
                highlightPaint.setARGB(150, red, green, blue);
            }
            drawBand(canvas, highlightPaint, selectionStart % columns, selectionStart / columns,
                    selectionEnd % columns, selectionEnd / columns);
        }
        super.dispatchDraw(canvas);
    }
}
