/*
 * Reacts to a consent-information update by showing the privacy link on the configuration screen
 * when the request location is in the EEA or unknown. The night-mode preference picks which of two
 * privacy views is made visible, and the activity's privacyVisible flag is set.
 */
package app.ui.listeners;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import prefs.Prefs;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.belvivan.word.search.games.free.R;
import com.belvivan.word.search.games.free.activity.ConfigActivity;

public class ConsentListener implements ConsentInfoUpdateListener {
    public final ConfigActivity configActivity;
    /**
     * Context used for the consent lookups; the UI changes go through configActivity.
     */
    public final Activity activity;

    public ConsentListener(ConfigActivity configActivity, Activity activity) {
        this.configActivity = configActivity;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Log.d("jdoe", "konum:" + ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown());
        // The privacy flag and link are set only when the request is in the EEA or from an unknown
        // location; otherwise nothing changes.
        if (ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown()) {
            configActivity.privacyVisible = true;
            if (Prefs.getBoolean(configActivity, "nightModeOn", false)) {
                configActivity.findViewById(R.id.privacy_n).setVisibility(View.VISIBLE);
            } else {
                configActivity.findViewById(R.id.privacy).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A failed update does nothing, so the privacy link keeps its current visibility.
     */
    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {

    }
}
