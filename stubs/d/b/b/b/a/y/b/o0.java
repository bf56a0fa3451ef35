// Stands in for Google Play services (Preconditions).
package d.b.b.b.a.y.b;

public class o0 {
    /** The reference; throws NullPointerException with the message when it is null. */
    public static <T> T k(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
