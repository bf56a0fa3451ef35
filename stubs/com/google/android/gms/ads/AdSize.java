// Stands in for Google Mobile Ads (AdSize).
package com.google.android.gms.ads;

/**
 * A banner size in dp.
 */
public class AdSize {
    public static final AdSize STANDARD = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
