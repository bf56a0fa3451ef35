/*
 * Wraps the configuration activity as a columns-dialog listener; it adds no methods beyond the
 * constructor.
 */
package app.ui.listeners;

import app.dialogs.ColumnsDialog;
import com.belvivan.word.search.games.free.activity.ConfigActivity;

public class ConfigChoiceCallback implements ColumnsDialog.ColumnsListener {
    public final ConfigActivity activity;

    public ConfigChoiceCallback(ConfigActivity activity) {
        this.activity = activity;
    }
}
