/*
 * Shows the pause screen of the game as a full activity, themed and labelled anew on every resume.
 * onCreate registers this activity as the click handler for the back arrow and the four menu
 * buttons and starts a one-time read of the "Admob" database node for the banner. onResume picks
 * the day or night look from the "nightModeOn" preference and sets the labels through
 * refreshLabels. onClick and onBackPressed close the screen with a result code the launching
 * activity reads, except settings, which opens ConfigActivity on top and leaves this screen in
 * place.
 */
package com.belvivan.word.search.games.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belvivan.word.search.games.free.R;

import com.google.android.gms.ads.AdView;
import prefs.Prefs;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseReference;
import app.ui.listeners.PauseBannerListener;
import app.game.SoundPlayer;

/**
 * Serves as its own click listener, so every registered view is handled by the single switch in
 * onClick.
 */
public class PauseActivity extends Activity implements View.OnClickListener {
    public AdView bannerAd;
    /**
     * Points at the "Admob" child of the database root and is assigned once in onCreate.
     */
    public DatabaseReference adConfigRef;
    public String statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, which would otherwise
        // return null and throw when a listener is set.
        setContentView(R.layout.activity_pause);

        FirebaseAnalytics.getInstance(this);
        // The "Admob" node is read here; PauseBannerListener builds the banner from its Banner_ID.
        adConfigRef = FirebaseDatabase.getInstance().getReference().child("Admob");
        // A single-value listener reads the node once and is then removed, so later changes to the
        // node are not seen while this screen is open.
        adConfigRef.addListenerForSingleValueEvent(new PauseBannerListener(this));

        // The back arrow goes to the same handler as the buttons, where it falls through to the
        // resume case.
        findViewById(R.id.back).setOnClickListener(this);

        findViewById(R.id.resume_btn).setOnClickListener(this);
        findViewById(R.id.restart_btn).setOnClickListener(this);
        findViewById(R.id.home_btn).setOnClickListener(this);
        findViewById(R.id.settings_btn).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets the texts before theming so the views already hold localized strings while colors
        // and sizes change.
        refreshLabels();

        // An unset preference reads as false, so the day theme is the default.
        final boolean nightModeOn = Prefs.getBoolean(this, "nightModeOn", false);
        // The decor view is the window's root, so its color fills any area the layout does not
        // cover.
        View root = getWindow().getDecorView();
        TextView title = (TextView) findViewById(R.id.title);
        TextView title_2 = (TextView) findViewById(R.id.title_2);
        View separator = findViewById(R.id.separator);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        View resumeBtn = findViewById(R.id.resume_btn);
        View restartBtn = findViewById(R.id.restart_btn);
        View settingsBtn = findViewById(R.id.settings_btn);
        View homeBtn = findViewById(R.id.home_btn);
        TextView resume = (TextView) findViewById(R.id.resume);
        TextView restart = (TextView) findViewById(R.id.restart);
        TextView home = (TextView) findViewById(R.id.home);
        TextView settings = (TextView) findViewById(R.id.setting_txt);
        ImageView ic1 = (ImageView) findViewById(R.id.ic1);
        ImageView ic2 = (ImageView) findViewById(R.id.ic2);
        ImageView ic3 = (ImageView) findViewById(R.id.ic3);
        ImageView ic4 = (ImageView) findViewById(R.id.ic4);
        // The font is loaded from assets on each resume rather than cached, so both branches get a
        // fresh Typeface.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/GothamRounded.otf");
        // For example, after the user turns on night mode in ConfigActivity and comes back,
        // onResume runs again, this test is true and every themed view gets its _n resource.
        if(nightModeOn) {
            root.setBackgroundColor(ContextCompat.getColor(this, R.color.app_bg_n));
            findViewById(R.id.title_2_container).setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_color_n));
            int colorText = ContextCompat.getColor(this, R.color.text_color_n);
            // The bold style is applied to the custom font.
            title.setTypeface(font);
            title.setTypeface(font, Typeface.BOLD);
            // The night branch sets the title background and title_2 size too, so nothing the day
            // branch set stays in place when switching from day to night without recreating the
            // activity.
            title.setTextSize(40);
            title.setBackgroundColor(ContextCompat.getColor(this, R.color.app_bg_n));
            title_2.setTextSize(30);
            title.setTextColor(colorText);
            title_2.setTextColor(colorText);
            separator.setBackgroundColor(ContextCompat.getColor(this, R.color.stripe_n));
            back.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_left));
            resumeBtn.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
            restartBtn.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
            homeBtn.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
            settingsBtn.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
            resume.setTextColor(colorText);
            restart.setTextColor(colorText);
            home.setTextColor(colorText);
            settings.setTextColor(colorText);
            ic1.setBackgroundResource(R.drawable.toolbar_btn_bg_n);
            ic2.setBackgroundResource(R.drawable.toolbar_btn_bg_n);
            ic3.setBackgroundResource(R.drawable.toolbar_btn_bg_n);
            ic4.setBackgroundResource(R.drawable.toolbar_btn_bg_n);
            ic1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.resume_icon));
            ic2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.restart_icon));
            ic3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.home_icon));
            ic4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.settings_icon));
        } else {
            // The day branch gives the title white text on blue and the buttons dark blue text on
            // light selectors.
            root.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            findViewById(R.id.title_2_container).setBackgroundColor(ContextCompat.getColor(this, R.color.blue_dark));
            title.setTextColor(ContextCompat.getColor(this, R.color.white));
            title.setTypeface(font);
            title.setTypeface(font, Typeface.BOLD);
            title.setTextSize(40);
            title.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
            int colorText = ContextCompat.getColor(this, R.color.white);
            title_2.setTextSize(30);
            title_2.setTextColor(colorText);
            // The day separator reuses the white text color instead of a separate stripe color.
            separator.setBackgroundColor(colorText);
            back.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_left));
            resumeBtn.setBackgroundResource(R.drawable.btn_difficulty_selector);
            restartBtn.setBackgroundResource(R.drawable.btn_difficulty_selector);
            homeBtn.setBackgroundResource(R.drawable.btn_difficulty_selector);
            settingsBtn.setBackgroundResource(R.drawable.btn_difficulty_selector);
            resume.setTextColor(ContextCompat.getColor(this, R.color.blue_dark));
            restart.setTextColor(ContextCompat.getColor(this, R.color.blue_dark));
            home.setTextColor(ContextCompat.getColor(this, R.color.blue_dark));
            settings.setTextColor(ContextCompat.getColor(this, R.color.blue_dark));
            ic1.setBackgroundResource(R.drawable.diff_icon_bg);
            ic2.setBackgroundResource(R.drawable.diff_icon_bg);
            ic3.setBackgroundResource(R.drawable.diff_icon_bg);
            ic4.setBackgroundResource(R.drawable.diff_icon_bg);
            ic1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.resume_icon));
            ic2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.restart_icon));
            ic3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.home_icon));
            ic4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.settings_icon));
        }
        // Second label pass after theming; the strings come from Prefs.getResources, so a
        // language changed in settings is picked up here too.
        refreshLabels();
    }

    /**
     * Public, so it can be called from outside this class as well as from onResume; every lookup
     * fetches the view again instead of keeping a field.
     */
    public void refreshLabels() {
        // Strings come from the Resources returned by Prefs.getResources, not from this activity's
        // own getResources().
        Resources res = Prefs.getResources(this);
        ((TextView) findViewById(R.id.title)).setText(res.getString(R.string.app_name));
        ((TextView) findViewById(R.id.title_2)).setText(res.getString(R.string.paused));
        ((TextView) findViewById(R.id.resume)).setText(res.getString(R.string.resume));
        ((TextView) findViewById(R.id.restart)).setText(res.getString(R.string.restart));
        ((TextView) findViewById(R.id.home)).setText(res.getString(R.string.home));
        ((TextView) findViewById(R.id.setting_txt)).setText(res.getString(R.string.settings));
    }

    @Override
    public void onBackPressed() {
        // No result is set, so the caller gets the Android default RESULT_CANCELED, the same
        // outcome as the resume button.
        finish();
        // Called right after finish so the closing uses the slide-out animation instead of the
        // system default.
        overridePendingTransition(R.anim.slide_left_to_right_2, R.anim.slide_left_to_right_1);
    }

    @Override
    public void onClick(View v) {
        // The click sound plays before the switch, so it is heard for all five registered views,
        // including the one that opens settings.
        SoundPlayer.play(this, R.raw.click);
        // Result codes for the caller: 1 = restart, 2 = go home
        switch(v.getId()) {
            // Back and resume share one case: close without a result and slide out.
            case R.id.back:
            case R.id.resume_btn:
                finish();
                overridePendingTransition(R.anim.slide_left_to_right_2, R.anim.slide_left_to_right_1);
                break;
            case R.id.restart_btn:
                // setResult must come before finish, or the code may not reach the caller's
                // onActivityResult.
                setResult(1);
                finish();
                overridePendingTransition(R.anim.slide_left_to_right_2, R.anim.slide_left_to_right_1);
                break;
            case R.id.home_btn:
                // Unlike the other exits, no transition is overridden here, so the default exit
                // animation plays.
                setResult(2);
                finish();
                break;
            case R.id.settings_btn:
                // This screen is not finished, so returning from settings calls onResume, which
                // re-reads the theme and labels.
                startActivity(new Intent(this, ConfigActivity.class));
                overridePendingTransition(R.anim.slide_right_to_left_1, R.anim.slide_right_to_left_2);
                break;
        }
    }
}
