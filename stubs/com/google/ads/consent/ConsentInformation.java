// Stands in for the Google Mobile Ads Consent SDK (ConsentInformation).
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The user's consent state. The location is not looked up here: the request counts as in the
 * EEA when the debug geography says so. No consent has been given, so a request in the EEA
 * answers UNKNOWN and one outside it PERSONALIZED.
 */
public class ConsentInformation {
    public static ConsentInformation instance;

    public final Context app;
    public DebugGeography debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;

    public ConsentInformation(Context app) {
        this.app = app;
    }

    /** The one instance of the application. */
    public static ConsentInformation getInstance(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new ConsentInformation(context.getApplicationContext());
        }
        return instance;
    }

    public void setDebugGeography(DebugGeography debugGeography) {
        this.debugGeography = debugGeography;
    }

    /** Answers on the main thread. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        ConsentStatus status = isRequestLocationInEeaOrUnknown() ? ConsentStatus.UNKNOWN : ConsentStatus.PERSONALIZED;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(status));
    }

    /** Whether the request is in the EEA or from an unknown location. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return debugGeography == DebugGeography.DEBUG_GEOGRAPHY_EEA;
    }
}
