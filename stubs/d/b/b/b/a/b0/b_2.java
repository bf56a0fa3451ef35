// Stands in for Google Mobile Ads (RewardedVideoAd).
package d.b.b.b.a.b0;

/**
 * A rewarded video ad; its calls are on d.b.b.b.i.a.sh.
 */
public interface b_2 {
}
