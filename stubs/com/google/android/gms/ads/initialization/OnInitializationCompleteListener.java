// Stands in for Google Mobile Ads (OnInitializationCompleteListener).
package com.google.android.gms.ads.initialization;

/**
 * Told that the ads start-up is complete.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
