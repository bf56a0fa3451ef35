/*
 * Shows the non-cancelable "time is up" dialog with three actions: continuing by video, retrying
 * and going home. It reports the chosen action as a string through a LanguageListener. Each action
 * exists twice in the layout, as a day button and a night button whose id ends in _n. onCreate
 * labels and wires both sets but makes only the set for the current theme visible. A click passes
 * the button's id name to the listener without closing the dialog, while back closes it and passes
 * "finish".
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvivan.word.search.games.free.R;

import app.game.SoundPlayer;
import prefs.Prefs;

public class TimeUpDialog extends Dialog implements View.OnClickListener {
    public Context context;
    /**
     * When false, both video buttons are dimmed and disabled in onCreate.
     */
    public boolean videoEnabled;
    /**
     * Carries action names here rather than languages. It must be set before any click or back
     * press, since both call it directly.
     */
    public LanguageDialog.LanguageListener listener;

    public TimeUpDialog(Context context, boolean videoEnabled) {
        super(context);
        this.context = context;
        this.videoEnabled = videoEnabled;
    }

    /**
     * Overriding back skips Dialog's cancelable check, so back still closes the dialog despite
     * setCancelable(false), and the listener hears "finish".
     */
    public void onBackPressed() {
        dismiss();
        listener.onLanguageSelected("finish");
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.play(context, R.raw.click);
        int id = view.getId();
        // Day and night buttons report different names: the id retry gives "retry" and retry_n
        // gives "retry_n", so the listener must handle both forms. The dialog stays open.
        listener.onLanguageSelected(context.getResources().getResourceEntryName(id));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.time_finished_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.TimeLimitDialogAnimation;
        // Strings come from the Resources returned by Prefs.getResources rather than the dialog's
        // own, so every label follows that lookup.
        Resources resources = Prefs.getResources(context);
        TextView headline = (TextView) findViewById(R.id.lang_title);
        headline.setText(resources.getString(R.string.time_is_up));
        View btnCenter = findViewById(R.id.center);

        TextView playVideoLabel = (TextView) findViewById(R.id.play_video_label);
        TextView playVideoLabel_n = (TextView) findViewById(R.id.play_video_label_n);

        View btnPlayVideo = findViewById(R.id.play_video);
        View btnPlayVideo_n = findViewById(R.id.play_video_n);

        // Both theme variants are dimmed to 30% opacity and disabled, since either may be the
        // visible one.
        if (!videoEnabled) {
            btnPlayVideo.setAlpha(0.3f);
            btnPlayVideo.setEnabled(false);
            btnPlayVideo.setClickable(false);
            btnPlayVideo_n.setAlpha(0.3f);
            btnPlayVideo_n.setEnabled(false);
            btnPlayVideo_n.setClickable(false);
        }
        playVideoLabel.setText(resources.getString(R.string.continue_playing));
        playVideoLabel_n.setText(resources.getString(R.string.continue_playing));

        TextView retryLabel = (TextView) findViewById(R.id.retry_label);
        retryLabel.setText(resources.getString(R.string.retry));

        TextView homeLabel = (TextView) findViewById(R.id.home_label);
        homeLabel.setText(resources.getString(R.string.home));

        TextView homeLabel_n = (TextView) findViewById(R.id.home_label_n);
        homeLabel_n.setText(resources.getString(R.string.home));

        TextView retryLabel_n = (TextView) findViewById(R.id.retry_label_n);
        retryLabel_n.setText(resources.getString(R.string.retry));

        View btnRetry = findViewById(R.id.retry);
        View btnRetry_n = findViewById(R.id.retry_n);

        View btnHome = findViewById(R.id.home);
        View btnHome_n = findViewById(R.id.home_n);
        ImageView img = (ImageView) findViewById(R.id.hourglass);
        boolean nightOn = Prefs.getBoolean(context, "nightModeOn", false);
        // Only the night buttons are made visible here, and only the day buttons in the other
        // branch.
        if (nightOn) {
            findViewById(R.id.dialog_inner).setBackgroundResource(R.drawable.dialog_bg_n);
            btnCenter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.diff_btn_up_n));
            headline.setTextColor(ContextCompat.getColor(context, R.color.text_color_n));
            btnPlayVideo_n.setVisibility(View.VISIBLE);
            btnRetry_n.setVisibility(View.VISIBLE);
            btnHome_n.setVisibility(View.VISIBLE);
            img.setImageResource(R.drawable.hourglass_n);
            int color = ContextCompat.getColor(context, R.color.text_color_n);
            playVideoLabel_n.setTextColor(color);
            retryLabel_n.setTextColor(color);
            homeLabel_n.setTextColor(color);
        } else {
            findViewById(R.id.dialog_inner).setBackgroundResource(R.drawable.dialog_bg);
            btnCenter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray));
            int color = ContextCompat.getColor(context, R.color.white);
            headline.setTextColor(color);
            btnPlayVideo.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            btnHome.setVisibility(View.VISIBLE);
            img.setImageResource(R.drawable.hourglass);
            playVideoLabel.setTextColor(color);
            retryLabel.setTextColor(color);
            homeLabel.setTextColor(color);
        }
        // Both sets are wired whatever the theme, so a click from either one reaches onClick.
        btnPlayVideo.setOnClickListener(this);
        btnRetry.setOnClickListener(this);
        btnPlayVideo_n.setOnClickListener(this);
        btnRetry_n.setOnClickListener(this);
        btnHome_n.setOnClickListener(this);
        btnHome.setOnClickListener(this);
        // Stops outside touches and Dialog's own back handling from cancelling; the onBackPressed
        // override still dismisses.
        setCancelable(false);
    }
}
