package app.text.view.helper;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

/**
 * Builds resource names from a prefix and a number, and chains label texts from one view to the
 * next.
 */
public class IdFormatter {

    /**
     * The prefix followed by the number: ("col_", 3) gives "col_3".
     */
    public static String format(String prefix, int number) {
        return prefix + number;
    }

    /**
     * Sets the string stringId from resources on textView and returns the activity's view with
     * id nextId.
     */
    public static View styleText(Resources resources, int stringId, TextView textView, Activity activity, int nextId) {
        textView.setText(resources.getString(stringId));
        return activity.findViewById(nextId);
    }
}
