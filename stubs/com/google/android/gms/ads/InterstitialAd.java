// Stands in for Google Mobile Ads (InterstitialAd).
package com.google.android.gms.ads;

import android.content.Context;

import d.b.b.b.i.a.rk;

/**
 * A full-screen ad. No ad is served here: a load makes it ready, and showing it opens and
 * closes it at once.
 */
public class InterstitialAd {
    public final Context context;
    public String adUnitId;
    public AdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        rk.b.post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Does nothing unless loaded; an ad shows once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        rk.b.post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
