// Stands in for Google Play services (TaskApiCall).
package d.b.b.b.d.m.n;

public class r<T> {
    public final o call;

    public r(o call) {
        this.call = call;
    }

    /** Builds a call from a. The argument is not used. */
    public static class a_2<T> {
        public o a;

        public a_2(Object unused) {
        }

        public r<T> a() {
            return new r<>(a);
        }
    }
}
