// Stands in for Google Mobile Ads (the SDK's singletons).
package d.b.b.b.i.a;

public class wj2 {
    public static final wj2 j = new wj2();

    /** The flag reader. */
    public final d0 f = new d0();
}
