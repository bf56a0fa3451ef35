/*
 * Sets the intro screen's logo image and the play, settings and more button texts.
 */
package app.ui.listeners;

import android.widget.Button;
import android.widget.ImageView;

import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.IntroActivity;

import prefs.Prefs;

/**
 * Loads the logo and localized labels using the resources returned by Prefs.getResources.
 */
public class IntroTextUpdater implements Runnable {

    public final IntroActivity activity;

    @Override public void run() {
        ImageView logo = (ImageView) this.activity.findViewById(R.id.title);
        // These three views are cast to Button, so the layout must define them as Buttons or
        // subclasses.
        Button playLabel = (Button) this.activity.findViewById(R.id.play);
        Button settingsLabel = (Button) this.activity.findViewById(R.id.config_btn);
        Button moreLabel = (Button) this.activity.findViewById(R.id.more_btn);
        // The Resources object is stored on the activity first, because the getString calls below
        // read it from that field.
        this.activity.resources = Prefs.getResources(this.activity);
        logo .setImageResource(R.drawable.word_search_free_logo);
        playLabel.setText(this.activity.resources.getString(R.string.play));
        settingsLabel.setText(this.activity.resources.getString(R.string.settings));
        moreLabel .setText(this.activity.resources.getString(R.string.more));
    }
    public IntroTextUpdater(IntroActivity activity) {
        this.activity = activity;
    }
}
