// Stands in for Google Mobile Ads (a flag).
package d.b.b.b.i.a;

/**
 * A flag: its name and default value.
 */
public class p<T> {
    public final String name;
    public final T value;

    public p(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
