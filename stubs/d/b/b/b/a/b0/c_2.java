// Stands in for Google Mobile Ads (RewardedVideoAdListener).
package d.b.b.b.a.b0;

import d.b.b.b.i.a.lh;

/**
 * Told what happens to a rewarded video ad.
 */
public interface c_2 {
    /** Loaded. */
    void r0();

    /** Opened. */
    void n0();

    /** Started. */
    void D();

    /** The reward is earned. */
    void s0(lh reward);

    void onRewardedVideoCompleted();

    /** Closed. */
    void k0();

    /** The user left the app. */
    void m0();

    void f0(int errorCode);
}
