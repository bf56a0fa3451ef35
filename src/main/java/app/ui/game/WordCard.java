package app.ui.game;

import android.content.Context;
import android.widget.TextView;

import app.game.WordEntry;

/**
 * The card that shows a word the player just found, in the word's highlight colour;
 * GameActivity.animateCard animates it.
 */
public class WordCard extends TextView {

    public WordCard(Context context, WordEntry entry) {
        super(context);
        setText(entry.word);
        setTextColor(entry.color);
    }
}
