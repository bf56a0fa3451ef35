// Stands in for Google Mobile Ads (AdView).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner ad view.
 */
public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
