/*
 * Wires the back button and six rows to one click handler, and the rows to one touch handler.
 * onResume reloads the saved language's resources into localized, then redraws labels and colours
 * from Prefs. Each click flips a setting or opens a dialog; a flipped setting is written to Prefs
 * and the labels are redrawn. The language and columns dialogs get listener objects that hold this
 * activity, and the static onLanguageChanged and onNumColsChanged redraw it from outside.
 */
package com.belvivan.word.search.games.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.belvivan.word.search.games.free.R;

import app.dialogs.ColumnsDialog;
import app.dialogs.LanguageDialog;
import app.game.SoundPlayer;
import app.ui.listeners.ConfigBannerListener;
import app.ui.listeners.ConfigChoiceCallback;
import app.ui.listeners.ConsentListener;
import app.ui.listeners.HideViewListener;
import app.ui.listeners.LanguageDialogListener;
import app.ui.listeners.ShowViewsRunnable;
import prefs.Prefs;

/**
 * Settings screen: language, night mode, sound, word-list columns and, inside the EEA, the privacy
 * page. Every choice is saved in Prefs at once; the other screens read it again on resume.
 */
public class ConfigActivity extends Activity implements View.OnTouchListener, View.OnClickListener {
    public String bannerId;
    public AdView bannerView;
    /**
     * When true, a night-mode switch cross-fades the privacy row to its other variant; when false,
     * toggleNightMode leaves both privacy rows alone.
     */
    public boolean privacyVisible;
    /**
     * Resources of the saved language, replaced in onResume and onLanguageChanged; every label
     * text is read from it, so it must be set before refreshLabels runs.
     */
    public Resources localized;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        FirebaseAnalytics.getInstance(this);
        // Reads the "Admob" node once; ConfigBannerListener receives the snapshot together with
        // this activity.
        FirebaseDatabase.getInstance().getReference().child("Admob").addListenerForSingleValueEvent(new ConfigBannerListener(this));

        findViewById(R.id.back).setOnClickListener(this);
        // The two privacy variants get the same pressed look and click handling as the setting
        // rows; onClick treats both alike.
        int[] rows = {R.id.language_btn, R.id.night_mode_btn, R.id.sound_btn, R.id.num_cols_btn, R.id.privacy, R.id.privacy_n};
        for (int id : rows) {
            findViewById(id).setOnClickListener(this);
            findViewById(id).setOnTouchListener(this);
        }

        // The privacy row stays hidden unless the consent answer says the user is in the EEA.
        String[] publisherIds = {getResources().getString(R.string.admob_publisher_id)};
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(publisherIds, new ConsentListener(this, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so a language chosen on another screen shows here too;
        // refreshLabels below depends on it.
        localized = Prefs.getResources(this);
        refreshLabels();
        // Night mode is read again for the same reason; with nothing stored the default false
        // gives the day colours.
        applyTheme(Prefs.getBoolean(this, "nightModeOn", false));
    }

    /**
     * Fills every label from the resources of the saved language.
     */
    public void refreshLabels() {
        ((TextView) findViewById(R.id.title)).setText(localized.getString(R.string.app_name));
        ((TextView) findViewById(R.id.title_2)).setText(localized.getString(R.string.settings));
        ((TextView) findViewById(R.id.language_txt)).setText(localized.getString(R.string.pref_title_language));
        ((TextView) findViewById(R.id.language_value)).setText(localized.getString(R.string.config_language_name));
        ((TextView) findViewById(R.id.night_mode_txt)).setText(localized.getString(R.string.config_night_mode));
        ((TextView) findViewById(R.id.night_mode_value)).setText(localized.getString(Prefs.getBoolean(this, "nightModeOn", false) ? R.string.config_on : R.string.config_off));
        ((TextView) findViewById(R.id.sound_txt)).setText(localized.getString(R.string.config_sound));
        ((TextView) findViewById(R.id.sound_value)).setText(localized.getString(Prefs.getBoolean(this, "sound", true) ? R.string.config_on : R.string.config_off));
        ((TextView) findViewById(R.id.num_cols_txt)).setText(localized.getString(R.string.num_cols_label));
        ((TextView) findViewById(R.id.privacy_txt)).setText(localized.getString(R.string.config_privacy));
        ((TextView) findViewById(R.id.privacy_n_txt)).setText(localized.getString(R.string.config_privacy));
        // The column count is a plain number, not a localized string, so it is set through
        // onNumColsChanged.
        onNumColsChanged(this);
    }

    /**
     * Colours the screen for day or night; both branches set the same views.
     */
    public void applyTheme(boolean nightModeOn) {
        // The three arrays run in parallel: index i is a row, its label and its value, so they
        // must keep the same length and order. The privacy rows are not among them.
        int[] rows = {R.id.language_btn, R.id.night_mode_btn, R.id.sound_btn, R.id.num_cols_btn};
        int[] labels = {R.id.language_txt, R.id.night_mode_txt, R.id.sound_txt, R.id.num_cols_txt};
        int[] values = {R.id.language_value, R.id.night_mode_value, R.id.sound_value, R.id.num_cols_value};
        // Each colour is picked once for the mode and reused for every row in the loop.
        int bg = ContextCompat.getColor(this, nightModeOn ? R.color.app_bg_n : R.color.white);
        int labelColor = ContextCompat.getColor(this, nightModeOn ? R.color.text_color_n : R.color.blue_dark);
        int valueColor = ContextCompat.getColor(this, nightModeOn ? R.color.diff_btn_text_n : R.color.blue);
        int titleColor = ContextCompat.getColor(this, nightModeOn ? R.color.text_color_n : R.color.white);

        getWindow().getDecorView().setBackgroundColor(bg);
        findViewById(R.id.title).setBackgroundColor(ContextCompat.getColor(this, nightModeOn ? R.color.app_bg_n : R.color.blue));
        ((TextView) findViewById(R.id.title)).setTextColor(titleColor);
        ((TextView) findViewById(R.id.title_2)).setTextColor(titleColor);
        findViewById(R.id.title_2_container).setBackgroundColor(ContextCompat.getColor(this, nightModeOn ? R.color.secondary_color_n : R.color.blue_dark));
        findViewById(R.id.separator).setBackgroundColor(ContextCompat.getColor(this, nightModeOn ? R.color.stripe_n : R.color.white));
        for (int i = 0; i < rows.length; i++) {
            // The selector drawables give the rows their pressed and normal look for each mode.
            findViewById(rows[i]).setBackgroundResource(nightModeOn ? R.drawable.btn_difficulty_selector_n : R.drawable.btn_difficulty_selector);
            ((TextView) findViewById(labels[i])).setTextColor(labelColor);
            ((TextView) findViewById(values[i])).setTextColor(valueColor);
        }
    }

    /**
     * Called once a new language is saved: the labels are read again from its resources.
     */
    public static void onLanguageChanged(ConfigActivity a) {
        // The resources are fetched again before redrawing, because refreshLabels takes every
        // string from localized.
        a.localized = Prefs.getResources(a);
        a.refreshLabels();
    }

    /**
     * Shows the saved number of word-list columns in its row.
     */
    public static void onNumColsChanged(ConfigActivity a) {
        ((TextView) a.findViewById(R.id.num_cols_value)).setText(String.valueOf(Prefs.getInt(a, "num_cols", 2)));
    }

    /**
     * Turns night mode over, restyles this screen and swaps the privacy row for its other variant.
     */
    public void toggleNightMode() {
        // Uses the same default false as onResume and refreshLabels, so with nothing stored the
        // first tap turns night mode on.
        boolean nightModeOn = !Prefs.getBoolean(this, "nightModeOn", false);
        Prefs.putBoolean(this, "nightModeOn", nightModeOn);
        // One slot for the privacy variant to show after the fade; it stays null when the privacy
        // row is hidden.
        View[] shown = new View[1];
        if (privacyVisible) {
            // The variant of the old mode fades out: turning night on fades privacy, turning it
            // off fades privacy_n.
            View old = findViewById(nightModeOn ? R.id.privacy : R.id.privacy_n);
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setDuration(300L);
            // HideViewListener receives the fading view along with the activity.
            fadeOut.setAnimationListener(new HideViewListener(this, old));
            old.startAnimation(fadeOut);
            shown[0] = findViewById(nightModeOn ? R.id.privacy_n : R.id.privacy);
        }
        // Colours and labels are redrawn at once, while the old privacy row is still fading.
        applyTheme(nightModeOn);
        refreshLabels();
        // Posted with the same 300 ms as the fade, so ShowViewsRunnable runs once the fade has
        // ended.
        new Handler().postDelayed(new ShowViewsRunnable(this, shown), 300L);
    }

    /**
     * Rows look pressed while touched.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking clears the pointer index bits, so the action compares cleanly with ACTION_DOWN
        // and ACTION_UP.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            Prefs.pressButton(v);
        }
        if (action == MotionEvent.ACTION_UP) {
            Prefs.releaseButton(v);
        }
        // Not consumed, so onClick still follows.
        return false;
    }

    @Override
    public void onClick(View v) {
        // The click sound plays for every handled view, the back button included.
        SoundPlayer.play(this, R.raw.click);
        switch (v.getId()) {
            case R.id.back:
                finish();
                // The exit transition has to be overridden right after finish to take effect.
                overridePendingTransition(R.anim.slide_left_to_right_2, R.anim.slide_left_to_right_1);
                break;
            case R.id.language_btn:
                // The dialog gets localized so its texts appear in the current language.
                LanguageDialog languageDialog = new LanguageDialog(this, localized);
                languageDialog.listener = new LanguageDialogListener(this);
                // Showing a dialog on a finishing activity can fail for lack of a valid window, so
                // it is skipped then.
                if (!isFinishing()) {
                    languageDialog.show();
                }
                break;
            case R.id.night_mode_btn:
                toggleNightMode();
                break;
            case R.id.sound_btn:
                // Uses the same default true as refreshLabels, so with nothing stored the first
                // tap turns sound off.
                boolean soundOn = !Prefs.getBoolean(this, "sound", true);
                Prefs.putBoolean(this, "sound", soundOn);
                // The in-memory flag is updated along with Prefs so playback follows the new
                // choice at once.
                SoundPlayer.soundEnabled = soundOn;
                // Every label is redrawn just to show the new on or off value.
                refreshLabels();
                break;
            case R.id.num_cols_btn:
                ColumnsDialog columnsDialog = new ColumnsDialog(this, localized);
                columnsDialog.listener = new ConfigChoiceCallback(this);
                // Same guard as for the language dialog.
                if (!isFinishing()) {
                    columnsDialog.show();
                }
                break;
            case R.id.privacy:
            case R.id.privacy_n:
                // The address is read from the default resources, not localized, so the same page
                // opens in every language.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.config_privacy_url))));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves the way the back button does, with the same slide transition.
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_2, R.anim.slide_left_to_right_1);
    }
}
