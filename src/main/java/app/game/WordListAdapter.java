/*
 * Feeds the game's WordEntry list to a list view as one WordView row per entry, none of them
 * clickable, coloured for the night mode read at construction and sized by textSize.
 */
package app.game;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import androidx.core.content.ContextCompat;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.game.WordView;

import prefs.Prefs;

import java.util.List;

public class WordListAdapter extends BaseAdapter implements ListAdapter {
    public Context context;
    public List<WordEntry> words;
    public boolean nightMode;
    /**
     * Pixel size applied to every row; it stays 0 until a caller assigns it.
     */
    public float textSize;

    public WordListAdapter(Context context, List<WordEntry> words) {
        this.context = context;
        this.words = words;
        // Read once, so a later night-mode switch shows only in a new adapter.
        this.nightMode = Prefs.getBoolean(context, "nightModeOn", false);
    }

    @Override
    public int getCount() {
        return this.words.size();
    }

    @Override
    public Object getItem(int position) {
        return this.words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused as they are; inflating without a parent means the layout root's
        // own parameters are not applied.
        if (view == null)
            view = LayoutInflater.from(this.context).inflate(R.layout.word_item, null);
        // For a position past the list end the view is returned unchanged.
        if (position < this.words.size()) {
            WordEntry word = this.words.get(position);
            WordView wordItem = (WordView) view.findViewById(R.id.txt_word);
            wordItem.setWord(word);
            // Disable click on the word
            view.setFocusable(false);
            wordItem.setFocusable(false);
            wordItem.setTextColor(ContextCompat.getColor(this.context, this.nightMode ? R.color.text_color_n : R.color.blue_dark));
            wordItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        }
        return view;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Together with isEnabled, every row reports itself disabled, so none can be tapped or
        // selected.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public void notifyDataSetChanged() {
        // An empty list invalidates the data set, so the rows already drawn go at the next layout.
        if (this.words.size() == 0) {
            super.notifyDataSetInvalidated();
            return;
        }
        super.notifyDataSetChanged();
    }
}
