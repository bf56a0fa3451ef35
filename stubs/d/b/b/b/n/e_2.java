// Stands in for Google Play services Tasks (OnFailureListener).
package d.b.b.b.n;

public interface e_2 {
    void e(Exception e);
}
