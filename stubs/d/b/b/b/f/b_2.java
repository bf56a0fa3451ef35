// Stands in for Google Play services (ObjectWrapper).
package d.b.b.b.f;

/**
 * Wraps an object handed to the SDK.
 */
public class b_2 {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
