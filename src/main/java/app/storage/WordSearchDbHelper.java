/*
 * Opens the word-search database that SQLiteAssetHelper provides from the app's assets as
 * wordsearch.db at schema version 4. It also reads the stored language preference alongside it.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belvivan.word.search.games.free.R;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import prefs.Prefs;

public class WordSearchDbHelper extends SQLiteAssetHelper {
    public SQLiteDatabase database;
    public String language;
    public Context context;
    public WordSearchDbHelper(Context context) {
        super(context, "wordsearch.db", null, 4);
        // A newer version replaces the copied database with the one in assets.
        setForcedUpgrade();
        this.context = context;
    }
    /**
     * Must run before database or language is used, since both stay null until then; language also
     * stays null if no preference is stored.
     */
    public void loadLanguage() {
        database = getReadableDatabase();
        language = Prefs.getString(context, context.getResources().getString(R.string.pref_key_language), null);
    }
}
