// Stands in for Google Sign-In (GoogleSignInAccount).
package com.google.android.gms.auth.api.signin;

/**
 * A signed-in player.
 */
public class GoogleSignInAccount {
    public final String name;

    public GoogleSignInAccount(String name) {
        this.name = name;
    }
}
