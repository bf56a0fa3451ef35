/*
 * Shows a themed, scrolling list of languages and reports the one tapped. onCreate styles each row
 * for day or night mode and shows the dot of the row whose id name equals the stored language
 * preference. It then scrolls to that row half a second later. onClick shrinks the old dot and
 * grows the tapped one over 200 ms, and when growing ends it hands the tapped row's id name to the
 * LanguageListener and dismisses. The dialog stores nothing itself; saving the choice is left to
 * the listener.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvivan.word.search.games.free.R;

import app.game.SoundPlayer;
import prefs.Prefs;

public class LanguageDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public Resources resources;
    /**
     * While null, a tap only animates and closes the dialog.
     */
    public LanguageListener listener;
    public LanguageDialog(Context context, Resources resources) {
        super(context);
        this.context = context;
        this.resources = resources;
    }
    public interface LanguageListener {
        /**
         * Receives the resource entry name of the tapped row's id, the same text the stored
         * preference is matched against in onCreate.
         */
        void onLanguageSelected(String name);
    }
    /**
     * Back closes without reporting a choice.
     */
    public void onBackPressed() {
        dismiss();
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.language_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.LanguageDialogAnimation;
        ((TextView) findViewById(R.id.lang_title)).setText(resources.getString(R.string.pref_title_language));
        // Read once; the same flag selects every background, color and dot drawable below.
        boolean nightOn = Prefs.getBoolean(context, "nightModeOn", false);
        if (nightOn) {
            findViewById(R.id.dialog_inner).setBackgroundResource(R.drawable.dialog_bg_n);
            ((TextView) findViewById(R.id.lang_title)).setTextColor(ContextCompat.getColor(context, R.color.text_color_n));
        } else {
            findViewById(R.id.dialog_inner).setBackgroundResource(R.drawable.dialog_bg);
            ((TextView) findViewById(R.id.lang_title)).setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        LinearLayout list = (LinearLayout) findViewById(R.id.list);
        int i = 0;
        // Every child is made visible, but only RelativeLayout children are styled and made
        // clickable. A row has its label at index 0 and a box at index 1 whose first child is the
        // dot.
        while (i < list.getChildCount()) {
            View item = list.getChildAt(i);
            item.setVisibility(View.VISIBLE);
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
                i++;
            } else {
                i++;
            }
        }
        // Row ids are named after the stored language value. For example, a stored "en", which is
        // also the default when nothing is stored, finds the row with id name en. A value with no
        // such id makes getIdentifier return 0, findViewById return null, and the next line throw.
        RelativeLayout activeLayout = (RelativeLayout) findViewById(context.getResources().getIdentifier(Prefs.getString(context, context.getResources().getString(R.string.pref_key_language), "en"), "id", context.getPackageName()));
        ((RelativeLayout) activeLayout.getChildAt(1)).getChildAt(0).setVisibility(View.VISIBLE);
        ScrollView scroller = (ScrollView) findViewById(R.id.scroller);
        // Posted 500 ms later so the scroll runs after the row has been laid out; before layout
        // its top reads 0.
        scroller.postDelayed(new ScrollToViewRunnable(this, scroller, activeLayout), 500);
    }
    public void onClick(final View v) {
        SoundPlayer.play(context, R.raw.click);
        // The current language is read again from Prefs, since the dialog keeps no selection
        // field.
        String currentLng = Prefs.getString(context, context.getResources().getString(R.string.pref_key_language), "en");
        RelativeLayout currentLayout = (RelativeLayout) findViewById(context.getResources().getIdentifier(currentLng, "id", context.getPackageName()));
        final View currentLock = ((RelativeLayout) currentLayout.getChildAt(1)).getChildAt(0);
        // Shrinks the old dot to nothing around its own center; pivot type 1 is
        // Animation.RELATIVE_TO_SELF and 0.5f is the middle.
        ScaleAnimation anim1 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        anim1.setDuration(200);
        anim1.setInterpolator(new AccelerateInterpolator());
        anim1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationEnd(Animation animation) {
                // Hidden once shrinking ends so the dot stays gone after the animation is cleared.
                currentLock.setVisibility(View.INVISIBLE);
            }
        });
        currentLock.startAnimation(anim1);
        RelativeLayout selectedLayout = (RelativeLayout) v;
        final View selectedLock = ((RelativeLayout) selectedLayout.getChildAt(1)).getChildAt(0);
        ScaleAnimation anim2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        anim2.setDuration(200);
        anim2.setInterpolator(new AccelerateInterpolator());
        anim2.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    int id = v.getId();
                    // For example, a tap on the row whose id name is en passes "en"; the rows' id
                    // names are exactly what the listener gets.
                    listener.onLanguageSelected(context.getResources().getResourceEntryName(id));
                }
                // Closes after reporting, or on its own when no listener is set.
                dismiss();
            }
        });
        // Shown before growing so the scale from zero is visible.
        selectedLock.setVisibility(View.VISIBLE);
        selectedLock.startAnimation(anim2);
    }
}
