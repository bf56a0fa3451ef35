// Stands in for Google Mobile Ads (OnInitializationCompleteListener).
package d.b.b.b.a.x;

/**
 * Told that the ads start-up is complete.
 */
public interface c_2 {
    void a(b_2 status);
}
