// Stands in for Google Mobile Ads (InitializationStatus).
package com.google.android.gms.ads.initialization;

/**
 * The state of the ads start-up, given to its listeners.
 */
public class InitializationStatus {
    /** False when start-up is unavailable for the session. */
    public final boolean ready;

    public InitializationStatus(boolean ready) {
        this.ready = ready;
    }
}
