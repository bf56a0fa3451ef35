// Stands in for Google Mobile Ads (RewardItem).
package com.google.android.gms.ads.reward;

public class RewardItem {
    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
