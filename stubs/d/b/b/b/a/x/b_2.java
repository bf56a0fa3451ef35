// Stands in for Google Mobile Ads (InitializationStatus).
package d.b.b.b.a.x;

/**
 * The state of the ads start-up, given to its listeners.
 */
public class b_2 {
    /** False when start-up is unavailable for the session. */
    public final boolean ready;

    public b_2(boolean ready) {
        this.ready = ready;
    }
}
