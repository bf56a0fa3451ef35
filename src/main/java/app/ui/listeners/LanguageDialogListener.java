/*
 * Asks the user to confirm a language change with an overlay added to the configuration screen's
 * root layout. Texts come from the activity's localized resources, colours and backgrounds follow
 * the night-mode preference, and the overlay fades in over 300 ms. Confirming saves the language,
 * calls ConfigActivity.onLanguageChanged and restarts at IntroActivity. Declining fades the
 * overlay out and removes it from the root.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialogs.LanguageDialog;
import app.game.SoundPlayer;
import prefs.Prefs;
import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.ConfigActivity;
import com.belvivan.word.search.games.free.activity.IntroActivity;
import androidx.core.content.ContextCompat;

public class LanguageDialogListener implements LanguageDialog.LanguageListener {
    public final ConfigActivity activity;

    public LanguageDialogListener(ConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLanguageSelected(final String language) {
        final boolean nightMode = Prefs.getBoolean(activity, "nightModeOn", false);

        final RelativeLayout _root = (RelativeLayout) activity.findViewById(R.id.root);
        // Each call inflates a fresh overlay, so it has to be removed again on decline for
        // repeated selections not to stack.
        final View view = LayoutInflater.from(activity).inflate(R.layout.confirm_layout, null);
        _root.addView(view);

        TextView info = (TextView) view.findViewById(R.id.chg_lang_txt);
        info.setText(activity.localized.getString(R.string.change_language));
        Button yes = (Button) view.findViewById(R.id.yes);
        Button no = (Button) view.findViewById(R.id.no);
        yes.setText(activity.localized.getString(R.string.yes));
        no.setText(activity.localized.getString(R.string.no));

        // Night mode uses the dark dialog background and the confirm_btn_text colour for both
        // buttons; day mode uses the toast background and white for all three texts.
        if (nightMode) {
            view.findViewById(R.id.confirm_bg).setBackgroundResource(R.drawable.dialog_bg_n);
            info.setTextColor(ContextCompat.getColor(activity, R.color.home_title_n));
            yes.setBackgroundResource(R.drawable.btn_confirm_selector_n);
            int confirm_btn_text = ContextCompat.getColor(activity, R.color.confirm_btn_text);
            yes.setTextColor(confirm_btn_text);

            no.setBackgroundResource(R.drawable.btn_confirm_selector_n);
            no.setTextColor(confirm_btn_text);
        } else {
            view.findViewById(R.id.confirm_bg).setBackgroundResource(R.drawable.toast);
            int white_confirm = ContextCompat.getColor(activity, R.color.white);
            info.setTextColor(white_confirm);

            yes.setBackgroundResource(R.drawable.btn_confirm_selector);
            yes.setTextColor(white_confirm);

            no.setBackgroundResource(R.drawable.btn_confirm_selector);
            no.setTextColor(white_confirm);
        }

        AlphaAnimation ral = new AlphaAnimation(0.0f, 1.0f);
        ral.setDuration(300);
        view.startAnimation(ral);

        // Found through the activity's view tree rather than the overlay, so this is the first
        // view with id yes anywhere on the screen.
        View yesView = activity.findViewById(R.id.yes);
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.play(activity, R.raw.click);
                // The preference key is read from a string resource, so it follows that resource's
                // value.
                Prefs.putString(activity, activity.getResources().getString(R.string.pref_key_language), language);
                ConfigActivity.onLanguageChanged(activity);
                // Finishing after starting IntroActivity leaves the new activity in place of the
                // configuration screen.
                Intent intent = new Intent(activity, IntroActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        View noView = activity.findViewById(R.id.no);
        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.play(activity, R.raw.click);
                // Stops the fade-in if it is still running, so the fade-out starts from full
                // opacity.
                view.clearAnimation();
                AlphaAnimation rall = new AlphaAnimation(1.0f, 0.0f);
                rall.setDuration(300L);
                rall.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.clearAnimation();
                        // Removing the overlay on fade end detaches it and its buttons from the
                        // root.
                        _root.removeView(view);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                view.startAnimation(rall);


            }
        });
    }
}
