// Stands in for Google Play Games services (the achievements client).
package d.b.b.b.i.j;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import d.b.b.b.d.m.d_2;
import d.b.b.b.h.a_2;

public class k extends d_2 implements a_2 {
    public k(Activity activity, GoogleSignInAccount account) {
        super(activity, account);
    }
}
