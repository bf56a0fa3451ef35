// Stands in for Google Sign-In (GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The signed-in player is kept by name in the default SharedPreferences.
 */
public class GoogleSignIn {
    /** The sign-in screen's result data: the player's name. */
    public static final String EXTRA_PLAYER = "player_name";
    /** The default SharedPreferences key of the signed-in player's name. */
    public static final String PREF_PLAYER = "signed_in_player";

    /** The app's context, set by the sign-in client. */
    public static Context context;

    /** The last signed-in account, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_PLAYER, null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    /** The sign-in screen's result: the player named in its data signs in; none fails. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(EXTRA_PLAYER);
        if (name == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_PLAYER, name).apply();
        return Tasks.forResult(new GoogleSignInAccount(name));
    }
}
