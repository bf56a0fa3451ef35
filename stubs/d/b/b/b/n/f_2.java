// Stands in for Google Play services Tasks (OnSuccessListener).
package d.b.b.b.n;

public interface f_2 {
    void b(Object result);
}
