// Stands in for Google Play Games services (LeaderboardScore).
package d.b.b.b.h.o;

public class a_2 {
    public final long score;

    public a_2(long score) {
        this.score = score;
    }

    /** The raw score. */
    public long y0() {
        return score;
    }
}
