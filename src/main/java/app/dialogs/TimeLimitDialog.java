/*
 * Shows a titleless dialog offering a timed or an untimed game mode and reports the tapped row to
 * a listener. onCreate inflates the layout, fills the three labels, then themes the panel, the
 * title and every option row for day or night mode and makes the dialog each row's click handler.
 * onClick turns the clicked row's id into its resource entry name and hands that string to
 * optionListener.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.game.SoundPlayer;

import com.belvivan.word.search.games.free.R;

import prefs.Prefs;

public class TimeLimitDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives the chosen option; it must be assigned before a row is tapped, because onClick
     * calls it without a null check.
     */
    public LanguageDialog.LanguageListener optionListener;
    public Context context;


    public TimeLimitDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.time_limit_dialog);
        // With a transparent window background, only the inner view's drawable, set below, forms
        // the visible panel.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.TimeLimitDialogAnimation;

        // Labels are read from the Resources that Prefs.getResources returns, not from the
        // dialog's default resources.
        Resources resources = Prefs.getResources(this.context);
        ((TextView) this.findViewById(R.id.lang_title)).setText(resources.getString(R.string.time_mode_title));
        ((TextView) this.findViewById(R.id.time_limited_txt)).setText(resources.getString(R.string.time_limited_option));
        ((TextView) this.findViewById(R.id.no_time_limit_txt)).setText(resources.getString(R.string.no_time_limit_option));

        boolean nightMode = Prefs.getBoolean(this.context, "nightModeOn", false);
        View dialogInnerView = this.findViewById(R.id.dialog_inner);
        TextView titleLabel = (TextView) this.findViewById(R.id.lang_title);

        if (nightMode) {
            dialogInnerView.setBackgroundResource(R.drawable.dialog_bg_n);
            titleLabel.setTextColor(ContextCompat.getColor(this.context, R.color.text_color_n));
        } else {
            dialogInnerView.setBackgroundResource(R.drawable.dialog_bg);
            titleLabel.setTextColor(ContextCompat.getColor(this.context, R.color.white));
        }

        LinearLayout list = (LinearLayout) this.findViewById(R.id.list);
        // Only RelativeLayout children are treated as option rows, and each row's first child must
        // be the TextView whose colour is set here.
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i);
            if (view instanceof RelativeLayout) {
                view.setOnClickListener(this);
                TextView textView = (TextView) ((RelativeLayout) view).getChildAt(0);
                if (nightMode) {
                    view.setBackgroundResource(R.drawable.btn_lang_item_selector_n);
                    textView.setTextColor(ContextCompat.getColor(this.context, R.color.text_color_n));
                } else {
                    view.setBackgroundResource(R.drawable.btn_lang_item_selector);
                    textView.setTextColor(ContextCompat.getColor(this.context, R.color.blue));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.play(this.context, R.raw.click);
        // The listener gets the row's resource entry name, the id as written in the layout, so the
        // value it receives does not change with the display language.
        Resources resource = this.context.getResources();
        this.optionListener.onLanguageSelected(resource.getResourceEntryName(view.getId()));
    }


}
