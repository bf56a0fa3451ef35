// Stands in for Google Sign-In (GoogleSignInClient).
package d.b.b.b.b.a.d;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

import d.b.b.b.d.m.b_2;
import d.b.b.b.n.d0;
import d.b.b.b.n.i;

public class a_2 {
    /** The sign-in screen's action; its result data names the player (d.b.b.b.a.w.a_2.EXTRA_PLAYER). */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public final Activity activity;
    public final GoogleSignInOptions options;

    public a_2(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
        d.b.b.b.a.w.a_2.context = activity.getApplicationContext();
    }

    /** The sign-in screen's Intent. */
    public Intent f() {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Silent sign-in: succeeds only when a player is signed in. */
    public i<GoogleSignInAccount> g() {
        GoogleSignInAccount account = d.b.b.b.a.w.a_2.a(activity);
        if (account == null) {
            return new d0<>(Tasks.forException(new b_2(new Status(CommonStatusCodes.SIGN_IN_REQUIRED))));
        }
        return new d0<>(Tasks.forResult(account));
    }
}
