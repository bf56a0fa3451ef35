// Stands in for Google Mobile Ads (BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;

/**
 * A banner. No ad is served here: a loaded banner is a grey placeholder of the ad size that
 * names its ad unit.
 */
public class BaseAdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Bundle extras = request.extras.get(AdMobAdapter.class);
        boolean npa = extras != null && "1".equals(extras.getString("npa"));
        TextView banner = new TextView(getContext());
        banner.setText("Ad " + adUnitId + (npa ? " (non-personalised)" : ""));
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.DKGRAY);
        banner.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        removeAllViews();
        addView(banner, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
    }
}
