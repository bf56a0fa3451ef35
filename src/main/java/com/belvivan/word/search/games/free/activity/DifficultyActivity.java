/*
 * Shows a screen of nine difficulty buttons, saves the chosen level under "selectedDifficulty" in
 * Prefs and then opens a time-limit dialog whose listener takes over from there. onCreate runs
 * once per instance: it starts a read of the Admob node in Firebase, wires the back and difficulty
 * buttons, and asks the consent SDK for an update. onResume runs on every return to the screen and
 * rewrites the label texts and the colours, choosing a night or day palette from the "nightModeOn"
 * preference. Leaving by the back arrow or the system back key finishes the activity with the same
 * slide animation.
 */
package com.belvivan.word.search.games.free.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belvivan.word.search.games.free.R;

import app.game.word.core.module.main.consent.ConsentListener;
import app.dialogs.TimeLimitDialog;
import app.ui.listeners.DifficultyBannerListener;
import app.ui.listeners.TimeModeDialogListener;
import app.game.SoundPlayer;
import com.google.android.gms.ads.AdView;
import prefs.Prefs;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import app.text.view.helper.IdFormatter;
import androidx.core.content.ContextCompat;

/**
 * The activity is the single click listener for all nine difficulty buttons, so onClick can tell
 * them apart only by the view id.
 */
public class DifficultyActivity extends Activity implements View.OnClickListener {

    public AdView adHolder;
    public DatabaseReference adConfigRef;

    public String tag;

    /**
     * Maps the tapped button's id to a stored level code. The codes do not follow screen order:
     * extremely easy stores 8, very easy 0, medium 2 and super difficult 7. The level is saved
     * before the dialog is built, so the stored value is already in place before any option in the
     * dialog can be picked.
     */
    @Override
    public void onClick(View v) {
        // Play click sound
        SoundPlayer.play(this, R.raw.click);
        int id = v.getId();
        // The default of 2 equals the medium code, so an id that matches no case is stored as
        // medium. The back arrow has its own listener and never reaches this switch.
        int difficulty = 2;
        switch (id) {
            case R.id.extremely_easy:
                difficulty = 8;
                break;
            case R.id.very_easy:
                difficulty = 0;
                break;
            case R.id.easy:
                difficulty = 1;
                break;
            case R.id.medium:
                difficulty = 2;
                break;
            case R.id.difficult:
                difficulty = 3;
                break;
            case R.id.very_difficult:
                difficulty = 4;
                break;
            case R.id.pret_difficult:
                difficulty = 5;
                break;
            case R.id.ext_difficult:
                difficulty = 6;
                break;
            case R.id.sup_difficult:
                difficulty = 7;
                break;
        }

        // Written before the finishing check, so the choice is kept even when the dialog is not
        // shown.
        Prefs.putInt(this, "selectedDifficulty", difficulty);
        TimeLimitDialog timeModeDialog = new TimeLimitDialog(this);
        // The listener is given both this activity and the dialog, and it is attached before
        // show() is called.
        timeModeDialog.optionListener = new TimeModeDialogListener(this, timeModeDialog);

        // Showing a dialog from an activity that is already finishing can fail because its window
        // is going away, so the dialog is skipped in that case.
        if (isFinishing())
            return;
        timeModeDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_difficulty);

        // The returned instance is not kept; the call only obtains the shared analytics instance
        // for this context.
        FirebaseAnalytics.getInstance(this);

        // The "Admob" node of the database is read once: the listener gets the ids and is then
        // dropped, so no closed instance of this activity stays with the database.
        adConfigRef = FirebaseDatabase.getInstance().getReference().child("Admob");
        adConfigRef.addListenerForSingleValueEvent(new DifficultyBannerListener(this));

        // This arrow and onBackPressed run the same finish-then-slide steps.
        // overridePendingTransition must come right after finish() to take effect, so change both
        // places together to keep the exit the same.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_left_to_right_2, R.anim.slide_left_to_right_1);
            }
        });
        // Each of these nine ids also needs a case in onClick; a button registered here without a
        // case stores the default 2.
        findViewById(R.id.extremely_easy).setOnClickListener(this);
        findViewById(R.id.very_easy).setOnClickListener(this);
        findViewById(R.id.easy).setOnClickListener(this);
        findViewById(R.id.medium).setOnClickListener(this);
        findViewById(R.id.difficult).setOnClickListener(this);
        findViewById(R.id.very_difficult).setOnClickListener(this);
        findViewById(R.id.pret_difficult).setOnClickListener(this);
        findViewById(R.id.ext_difficult).setOnClickListener(this);
        findViewById(R.id.sup_difficult).setOnClickListener(this);

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);

        // Tells the consent SDK to treat the device as located in the EEA when it works out
        // whether consent is needed.
        consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);

        // The publisher id is read from string resources and passed as a one-element array, the
        // form the consent request takes.
        String[] publisherIds = {getResources().getString(R.string.admob_publisher_id)};
        // The request runs asynchronously, and its result goes to a ConsentListener that holds
        // this activity.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentListener(this));
    }

    /**
     * Everything below is reapplied on each resume, so a night-mode change made on another screen
     * shows as soon as this screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Label strings come from the Resources object returned by Prefs instead of
        // getResources(), so the whole chain below reads from that one source.
        Resources resources = Prefs.getResources(this);

        // Each call sets the text of the given label and returns the label found by the next id
        TextView subtitle = (TextView) IdFormatter.styleText(resources, R.string.app_name, (TextView) findViewById(R.id.title), this, R.id.title_2);
        TextView extremely_easy = (TextView) IdFormatter.styleText(resources, R.string.difficulty, subtitle, this, R.id.extremely_easy_txt);
        TextView very_easy = (TextView) IdFormatter.styleText(resources, R.string.extremely_easy, extremely_easy, this, R.id.very_easy_txt);
        TextView easy = (TextView) IdFormatter.styleText(resources, R.string.very_easy, very_easy, this, R.id.easy_txt);
        TextView medium = (TextView) IdFormatter.styleText(resources, R.string.easy, easy, this, R.id.medium_txt);
        TextView difficult = (TextView) IdFormatter.styleText(resources, R.string.medium, medium, this, R.id.difficult_txt);
        TextView very_difficult = (TextView) IdFormatter.styleText(resources, R.string.difficult, difficult, this, R.id.very_difficult_txt);
        TextView pret_difficult = (TextView) IdFormatter.styleText(resources, R.string.very_difficult, very_difficult, this, R.id.pret_difficult_txt);
        TextView ext_difficult = (TextView) IdFormatter.styleText(resources, R.string.pret_difficult, pret_difficult, this, R.id.ext_difficult_txt);
        TextView sup_difficult = (TextView) IdFormatter.styleText(resources, R.string.ext_difficult, ext_difficult, this, R.id.sup_difficult_txt);
        // The chain stops here. The last label returned has no further styleText call, so its text
        // is set directly.
        sup_difficult.setText(resources.getString(R.string.sup_difficult));


        // A missing preference reads as false, which selects the day branch.
        boolean nightModeOn = Prefs.getBoolean(this, "nightModeOn", false);
        // The decor view is the root of the window, so its background fills the screen behind the
        // layout.
        final View view = getWindow().getDecorView();
        final TextView title = (TextView) findViewById(R.id.title);
        final TextView title2 = (TextView) findViewById(R.id.title_2);
        final View separator = findViewById(R.id.separator);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        View container = findViewById(R.id.title_2_container);
        View v_1 = findViewById(R.id.extremely_easy);
        View v_2 = findViewById(R.id.very_easy);
        View v_3 = findViewById(R.id.easy);
        View v_4 = findViewById(R.id.medium);
        View v_5 = findViewById(R.id.difficult);
        View v_6 = findViewById(R.id.very_difficult);
        View v_7 = findViewById(R.id.pret_difficult);
        View v_8 = findViewById(R.id.ext_difficult);
        View v_9 = findViewById(R.id.sup_difficult);

        // The title shows the asset font in bold.
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/GothamRounded.otf"));
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        // TextView.setTextSize with a single argument uses scaled pixels, so 40 and 30 follow the
        // user's font-size setting.
        title.setTextSize(40);
        title2.setTextSize(30F);

        // The badges g0 to g8 sit in the same order as the buttons and labels, so d0 and t0 belong
        // to extremely easy and d8 and t8 belong to super difficult.
        TextView d0 = (TextView) findViewById(R.id.g0);
        TextView d1 = (TextView) findViewById(R.id.g1);
        TextView d2 = (TextView) findViewById(R.id.g2);
        TextView d3 = (TextView) findViewById(R.id.g3);
        TextView d4 = (TextView) findViewById(R.id.g4);
        TextView d5 = (TextView) findViewById(R.id.g5);
        TextView d6 = (TextView) findViewById(R.id.g6);
        TextView d7 = (TextView) findViewById(R.id.g7);
        TextView d8 = (TextView) findViewById(R.id.g8);

        TextView t0 = (TextView) findViewById(R.id.extremely_easy_txt);
        TextView t1 = (TextView) findViewById(R.id.very_easy_txt);
        TextView t2 = (TextView) findViewById(R.id.easy_txt);
        TextView t3 = (TextView) findViewById(R.id.medium_txt);
        TextView t4 = (TextView) findViewById(R.id.difficult_txt);
        TextView t5 = (TextView) findViewById(R.id.very_difficult_txt);
        TextView t6 = (TextView) findViewById(R.id.pret_difficult_txt);
        TextView t7 = (TextView) findViewById(R.id.ext_difficult_txt);
        TextView t8 = (TextView) findViewById(R.id.sup_difficult_txt);

        /**
         * COLORS
         */

        int textColor = ContextCompat.getColor(this, R.color.text_color_n);

        int diffBtnTextColorN = ContextCompat.getColor(this, R.color.diff_btn_text_n);

        int stripeColor_n = ContextCompat.getColor(this, R.color.stripe_n);

        int app_bg_n = ContextCompat.getColor(this, R.color.app_bg_n);

        // Despite its name, this is the stripe colour, which day mode uses for the window
        // background as well as for title and badge text.
        int txtColor = ContextCompat.getColor(this, R.color.stripe);

        int blueDark = ContextCompat.getColor(this, R.color.blue_dark);

        int sec_color_n = ContextCompat.getColor(this, R.color.secondary_color_n);

        int blue = ContextCompat.getColor(this, R.color.blue);


        // Each branch has to set every property the other branch sets. Views keep their last
        // values across resumes, so a property set in only one branch would carry over after the
        // mode is switched.
        if (nightModeOn) {
            view.setBackgroundColor(app_bg_n);
            title.setTextColor(textColor);
            title.setBackgroundColor(app_bg_n);
            title2.setTextColor(textColor);

            separator.setBackgroundColor(stripeColor_n);
            // Both branches load the same arrow drawable, so the back icon does not change with
            // the mode.
            back.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_left));
            container.setBackgroundColor(sec_color_n);

            v_1.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
            v_2.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
            v_3.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
            v_4.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
            v_5.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
            v_6.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
            v_7.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
            v_8.setBackgroundResource(R.drawable.btn_difficulty_selector_n);
            v_9.setBackgroundResource(R.drawable.btn_difficulty_selector_n);

            d0.setBackgroundResource(R.drawable.diff_icon_bg_n);
            d1.setBackgroundResource(R.drawable.diff_icon_bg_n);
            d2.setBackgroundResource(R.drawable.diff_icon_bg_n);
            d3.setBackgroundResource(R.drawable.diff_icon_bg_n);
            d4.setBackgroundResource(R.drawable.diff_icon_bg_n);
            d5.setBackgroundResource(R.drawable.diff_icon_bg_n);
            d6.setBackgroundResource(R.drawable.diff_icon_bg_n);
            d7.setBackgroundResource(R.drawable.diff_icon_bg_n);
            d8.setBackgroundResource(R.drawable.diff_icon_bg_n);

            d0.setTextColor(diffBtnTextColorN);
            d1.setTextColor(diffBtnTextColorN);
            d2.setTextColor(diffBtnTextColorN);
            d3.setTextColor(diffBtnTextColorN);
            d4.setTextColor(diffBtnTextColorN);
            d5.setTextColor(diffBtnTextColorN);
            d6.setTextColor(diffBtnTextColorN);
            d7.setTextColor(diffBtnTextColorN);
            d8.setTextColor(diffBtnTextColorN);

            t0.setTextColor(diffBtnTextColorN);
            t1.setTextColor(diffBtnTextColorN);
            t2.setTextColor(diffBtnTextColorN);
            t3.setTextColor(diffBtnTextColorN);
            t4.setTextColor(diffBtnTextColorN);
            t5.setTextColor(diffBtnTextColorN);
            t6.setTextColor(diffBtnTextColorN);
            t7.setTextColor(diffBtnTextColorN);
            t8.setTextColor(diffBtnTextColorN);

        } else {
            // In day mode the window, the title text, the badge text and the separator all use the
            // stripe colour, and the title gets a blue background. Night mode gives the title the
            // night background colour.
            view.setBackgroundColor(txtColor);
            title.setTextColor(txtColor);
            title.setBackgroundColor(blue);
            title2.setTextColor(txtColor);
            // The dark blue used for the day container is also the day colour of the nine label
            // texts t0 to t8.
            container.setBackgroundColor(blueDark);
            separator.setBackgroundColor(txtColor);
            back.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_left));

            v_1.setBackgroundResource(R.drawable.btn_difficulty_selector);
            v_2.setBackgroundResource(R.drawable.btn_difficulty_selector);
            v_3.setBackgroundResource(R.drawable.btn_difficulty_selector);
            v_4.setBackgroundResource(R.drawable.btn_difficulty_selector);
            v_5.setBackgroundResource(R.drawable.btn_difficulty_selector);
            v_6.setBackgroundResource(R.drawable.btn_difficulty_selector);
            v_7.setBackgroundResource(R.drawable.btn_difficulty_selector);
            v_8.setBackgroundResource(R.drawable.btn_difficulty_selector);
            v_9.setBackgroundResource(R.drawable.btn_difficulty_selector);

            d0.setBackgroundResource(R.drawable.diff_icon_bg);
            d1.setBackgroundResource(R.drawable.diff_icon_bg);
            d2.setBackgroundResource(R.drawable.diff_icon_bg);
            d3.setBackgroundResource(R.drawable.diff_icon_bg);
            d4.setBackgroundResource(R.drawable.diff_icon_bg);
            d5.setBackgroundResource(R.drawable.diff_icon_bg);
            d6.setBackgroundResource(R.drawable.diff_icon_bg);
            d7.setBackgroundResource(R.drawable.diff_icon_bg);
            d8.setBackgroundResource(R.drawable.diff_icon_bg);

            d0.setTextColor(txtColor);
            d1.setTextColor(txtColor);
            d2.setTextColor(txtColor);
            d3.setTextColor(txtColor);
            d4.setTextColor(txtColor);
            d5.setTextColor(txtColor);
            d6.setTextColor(txtColor);
            d7.setTextColor(txtColor);
            d8.setTextColor(txtColor);

            // In day mode the labels use dark blue while the badges beside them use the stripe
            // colour. Night mode gives both the same diff_btn_text_n colour.
            t0.setTextColor(blueDark);
            t1.setTextColor(blueDark);
            t2.setTextColor(blueDark);
            t3.setTextColor(blueDark);
            t4.setTextColor(blueDark);
            t5.setTextColor(blueDark);
            t6.setTextColor(blueDark);
            t7.setTextColor(blueDark);
            t8.setTextColor(blueDark);

        }
    }

    /**
     * The system back key follows the same path as the toolbar arrow, so both exits play the
     * left-to-right slide.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_left_to_right_2, R.anim.slide_left_to_right_1);
    }

}
