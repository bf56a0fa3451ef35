// Stands in for Google Play services (GoogleApi).
package d.b.b.b.d.m;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import d.b.b.b.d.m.n.r;

/**
 * A client for a signed-in player; it runs calls and answers with their tasks.
 */
public class d_2 {
    public final Activity activity;
    public final GoogleSignInAccount account;

    public d_2(Activity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
    }

    /** Runs the call (kind 0 reads, 1 writes). */
    public Task<Object> e(int kind, r call) {
        TaskCompletionSource<Object> result = new TaskCompletionSource<>();
        call.call.a(this, result);
        return result.getTask();
    }

    public SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /** The player's key for the entry ("achievements", "score"). */
    public String key(String entry) {
        return entry + "_" + account.name;
    }
}
