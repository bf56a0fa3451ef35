package app.game.word.core.module.main.consent;

import com.belvivan.word.search.games.free.activity.DifficultyActivity;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import app.game.core.main.base.ui.consent.Consent;

/**
 * Takes the consent answer on the difficulty screen: a non-personalised answer makes the next ad
 * requests ask for non-personalised ads.
 */
public class ConsentListener implements ConsentInfoUpdateListener {
    public final DifficultyActivity activity;

    public ConsentListener(DifficultyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Consent.npaMode = consentStatus == ConsentStatus.NON_PERSONALIZED ? 1 : 0;
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
    }
}
