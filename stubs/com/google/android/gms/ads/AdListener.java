// Stands in for Google Mobile Ads (AdListener).
package com.google.android.gms.ads;

/**
 * Told what happens to an interstitial ad.
 */
public abstract class AdListener {
    /** The ad was closed. */
    public void c() {
    }

    /** The ad was opened. */
    public void D() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
