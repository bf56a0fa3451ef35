// Stands in for Google Mobile Ads (AdListener).
package com.google.android.gms.ads;

/**
 * Told what happens to an interstitial ad.
 */
public abstract class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad was opened. */
    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
