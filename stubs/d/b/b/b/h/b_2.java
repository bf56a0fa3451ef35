// Stands in for Google Play Games services (AnnotatedData).
package d.b.b.b.h;

/**
 * A loaded leaderboard score, or null when the player has none.
 */
public class b_2 {
    public final d.b.b.b.h.o.a_2 a;

    public b_2(d.b.b.b.h.o.a_2 a) {
        this.a = a;
    }
}
