package com.belvivan.word.search.games.free.game;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import app.game.WordEntry;

/**
 * One row of the word list: the word, struck through once it is found.
 */
public class WordView extends TextView {

    public WordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWord(WordEntry word) {
        setText(word.word);
        if (word.found) {
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
