/*
 * Takes the choice from a time-limit dialog through the language-listener interface, saves it as
 * the time_mode preference and moves straight into GameActivity.
 */
package app.ui.listeners;

import android.content.Intent;

import app.dialogs.LanguageDialog;
import app.dialogs.TimeLimitDialog;
import prefs.Prefs;
import com.belvivan.word.search.games.free.activity.DifficultyActivity;
import com.belvivan.word.search.games.free.activity.GameActivity;

public class TimeModeDialogListener implements LanguageDialog.LanguageListener {
    public final DifficultyActivity activity;
    public final TimeLimitDialog dialog;

    public TimeModeDialogListener(DifficultyActivity activity, TimeLimitDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onLanguageSelected(String language) {
        Prefs.putString(activity, "time_mode", language);
        dialog.dismiss();
        Intent intent = new Intent(activity, GameActivity.class);
        activity.startActivity(intent);
        // Zero resources turn off the transition animation, and finishing drops the difficulty
        // screen from the back stack.
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
