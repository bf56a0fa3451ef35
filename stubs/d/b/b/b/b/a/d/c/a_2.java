// Stands in for Google Sign-In (GoogleSignInOptionsExtensionParcelable).
package d.b.b.b.b.a.d.c;

/**
 * An extension of the sign-in options.
 */
public class a_2 {
    public final int type;

    public a_2(int type) {
        this.type = type;
    }
}
