package prefs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.View;

import com.belvivan.word.search.games.free.R;

import java.util.Locale;

/**
 * The app's settings, kept in the default SharedPreferences, and the helpers that follow them.
 */
public class Prefs {

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * The app's resources in the saved language; the context's own resources while none is saved.
     */
    public static Resources getResources(Context context) {
        String language = getString(context, context.getString(R.string.pref_key_language), null);
        if (language == null) {
            return context.getResources();
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration).getResources();
    }

    /**
     * Button shadow: a pressed button sinks by 2 dp onto its shadow.
     */
    public static void pressButton(View view) {
        view.setTranslationY(2 * view.getResources().getDisplayMetrics().density);
    }

    /**
     * Lifts a pressed button back off its shadow.
     */
    public static void releaseButton(View view) {
        view.setTranslationY(0);
    }
}
