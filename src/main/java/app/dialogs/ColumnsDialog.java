/*
 * Shows a themed pick list of grid column counts and saves the one tapped. onCreate styles each
 * RelativeLayout row of the list for day or night mode and shows the dot of the row matching the
 * stored "num_cols" value. onClick animates that dot out and the tapped row's dot in. Only when
 * the grow animation ends does it store the tapped row's tag as the new count, notify
 * ConfigActivity and dismiss. Rows are found by resource id names built by IdFormatter.format from
 * "col_" and the count, so stored counts and row ids must line up.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.ConfigActivity;

import app.game.SoundPlayer;
import app.ui.listeners.ConfigChoiceCallback;
import prefs.Prefs;
import app.text.view.helper.IdFormatter;

public class ColumnsDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public Resources resources;
    /**
     * Must be a ConfigChoiceCallback when set, since onClick casts it to one; while it is null, a
     * tap only animates and dismisses without saving anything.
     */
    public ColumnsListener listener;

    public ColumnsDialog(Context context, Resources resources) {
        super(context);
        this.context = context;
        this.resources = resources;
    }

    public interface ColumnsListener {
    }

    /**
     * Back just closes the dialog; no choice is saved.
     */
    public void onBackPressed() {
        dismiss();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.num_cols_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.LanguageDialogAnimation;
        TextView title = (TextView) findViewById(R.id.lang_title);
        title.setText(resources.getString(R.string.num_cols_label));
        // Night mode is read once here, and the same flag picks every background, color and dot
        // drawable below.
        boolean nightOn = Prefs.getBoolean(context, "nightModeOn", false);
        if (nightOn) {
            findViewById(R.id.dialog_inner).setBackgroundResource(R.drawable.dialog_bg_n);
            title.setTextColor(ContextCompat.getColor(context, R.color.text_color_n));
        } else {
            findViewById(R.id.dialog_inner).setBackgroundResource(R.drawable.dialog_bg);
            title.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        LinearLayout list = (LinearLayout) findViewById(R.id.list);
        // Only RelativeLayout children count as rows. Each row holds a label TextView at index 0
        // and a box RelativeLayout at index 1 whose first child is the dot ImageView, and the
        // casts throw if a row is built differently.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (item instanceof RelativeLayout) {
                item.setOnClickListener(this);
                RelativeLayout wrapper = (RelativeLayout) item;
                TextView tv = (TextView) wrapper.getChildAt(0);
                wrapper = (RelativeLayout) wrapper.getChildAt(1);
                ImageView dot = (ImageView) wrapper.getChildAt(0);
                if (nightOn) {
                    item.setBackgroundResource(R.drawable.btn_lang_item_selector_n);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.text_color_n));
                    wrapper.setBackgroundResource(R.drawable.lang_check_box_bg_n);
                    dot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.lang_check_box_dot_n));
                } else {
                    item.setBackgroundResource(R.drawable.btn_lang_item_selector);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.blue));
                    wrapper.setBackgroundResource(R.drawable.lang_check_box_bg);
                    dot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.lang_check_box_dot));
                }
                item.setVisibility(View.VISIBLE);
            }
        }
        // With no stored value the count defaults to 2, so that row's dot is the one shown.
        int currentNumCols = Prefs.getInt(context, "num_cols", 2);
        // getIdentifier returns 0 when no id has the built name, and findViewById then gives null,
        // so every count that can be stored needs a matching row.
        RelativeLayout activeLayout = (RelativeLayout) findViewById(context.getResources().getIdentifier(IdFormatter.format("col_", currentNumCols), "id", context.getPackageName()));
        ((RelativeLayout) activeLayout.getChildAt(1)).getChildAt(0).setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the selection dot with two 200 ms scale animations that start together, and saves
     * nothing until the second one ends.
     */
    public void onClick(final View view) {
        SoundPlayer.play(context, R.raw.click);
        // The old selection is looked up from Prefs again rather than kept in a field, because the
        // preference still holds it at this point.
        int currentNumCols = Prefs.getInt(context, "num_cols", 2);
        RelativeLayout currentLayout = (RelativeLayout) findViewById(context.getResources().getIdentifier(IdFormatter.format("col_", currentNumCols), "id", context.getPackageName()));
        final View currentLock = ((RelativeLayout) currentLayout.getChildAt(1)).getChildAt(0);
        // Scales from full size to nothing on both axes; pivot type 1 is
        // Animation.RELATIVE_TO_SELF, so 0.5f pivots on the dot's own center.
        ScaleAnimation anim1 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        anim1.setDuration(200);
        anim1.setInterpolator(new AccelerateInterpolator());
        anim1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Hidden once shrinking ends so the dot stays gone after the animation is cleared.
                currentLock.setVisibility(View.INVISIBLE);
            }
        });
        currentLock.startAnimation(anim1);
        RelativeLayout selectedLayout = (RelativeLayout) view;
        final View selectedLock = ((RelativeLayout) selectedLayout.getChildAt(1)).getChildAt(0);
        ScaleAnimation anim2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        anim2.setDuration(200);
        anim2.setInterpolator(new AccelerateInterpolator());
        anim2.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}

            public void onAnimationRepeat(Animation animation) {}

            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    // The tag must be decimal text, for example "3", which Integer.valueOf turns
                    // into 3; any other tag throws NumberFormatException before the dialog closes.
                    String selected = view.getTag().toString();
                    ConfigChoiceCallback callback = (ConfigChoiceCallback) listener;
                    int numCols = Integer.valueOf(selected);
                    // Saved through the callback's activity, and only then is ConfigActivity told,
                    // so it sees the new count.
                    Prefs.putInt(callback.activity, "num_cols", numCols);
                    ConfigActivity.onNumColsChanged(callback.activity);
                }
                // Dismissed after saving, or on its own when no listener is set.
                dismiss();
            }
        });
        // Made visible before growing so the scale-up from zero is seen.
        selectedLock.setVisibility(View.VISIBLE);
        selectedLock.startAnimation(anim2);
    }
}
