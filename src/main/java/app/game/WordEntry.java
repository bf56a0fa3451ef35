/*
 * Holds one hidden word with its start cell, direction, found and hint flags, highlight colour and
 * list row view. Entries sort by the saved language's collation, ignoring case, and count as equal
 * when their words overlap or mirror each other, with hashCode kept constant to match.
 */
package app.game;

import android.content.Context;
import android.view.View;

import com.belvivan.word.search.games.free.R;

import prefs.Prefs;

import java.text.Collator;
import java.util.Locale;

public class WordEntry implements Comparable {
    public boolean found;
    public boolean selected;
    public boolean hinted;
    public boolean animating;
    public String word;
    public Direction direction;
    public int x;
    public int y;
    public int color;
    public View view;
    public Context context;

    @Override
    public int compareTo(Object object) {
        WordEntry other = (WordEntry) object;
        // If reading the language fails, including when context is null, sorting falls back to
        // English.
        Locale locale;
        try {
            locale = new Locale(Prefs.getString(
                    context,
                    context.getResources().getString(R.string.pref_key_language), "en"
            ));
        } catch (Exception e) {
            locale = Locale.ENGLISH;
        }
        Collator collator = Collator.getInstance(locale);
        return collator.compare(this.word.toLowerCase(locale), other.word.toLowerCase(locale));
    }

    @Override
    public String toString() {
        return this.word + ", x:" + this.x + ", y:" + this.y;
    }

    public WordEntry(String word, int y, int x, Direction dir, Context context) {
        this.word = word;
        this.y = y;
        this.x = x;
        this.direction = dir;
        this.context = context;
        this.found = false;
        this.hinted = false;
        this.animating = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (WordEntry.class != obj.getClass()) return false;
        WordEntry other = (WordEntry) obj;
        // Text alone decides nearly every case: CAT equals TAC by reversal, CATS and AT by
        // containment, and TACS because it contains TAC, the reverse of CAT.
        String reversed = new StringBuilder(other.word).reverse().toString();
        if (word.equals(reversed)) return true;
        if (word.contains(other.word)) return true;
        if (other.word.contains(word)) return true;
        if (word.contains(reversed)) return true;
        if (other.word.contains(new StringBuilder(word).reverse().toString())) return true;
        return x == other.x &&
                direction == other.direction &&
                y == other.y &&
                (word == null ? other.word == null : word.equals(other.word));
    }

    @Override
    public int hashCode() {
        // A constant hash keeps all entries that equals may match in one bucket, which this loose
        // equality needs.
        return 0;
    }
}
