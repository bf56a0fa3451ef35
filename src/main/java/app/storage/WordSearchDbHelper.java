package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belvivan.word.search.games.free.R;

import d.f.a.a_2;
import prefs.Prefs;

/**
 * Opens the on-disk "wordsearch.db" at schema version 4; loadLanguage must run before database or
 * language are read.
 */
public class WordSearchDbHelper extends a_2 {
    public SQLiteDatabase database;
    public String language;
    public Context context;
    public WordSearchDbHelper(Context context) {
        super(context, "wordsearch.db", null, 4);
        // Copies the inherited field f into l before anything else uses the helper.
        l = f;
        this.context = context;
    }
    public void loadLanguage() {
        database = getReadableDatabase();
        // language stays null when no language preference has been saved yet.
        language = Prefs.getString(context, context.getResources().getString(R.string.pref_key_language), null);
    }
}
