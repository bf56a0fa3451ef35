// Stands in for Google Sign-In (GoogleSignInOptions).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a sign-in asks for.
 */
public class GoogleSignInOptions {
    public static final Scope n = new Scope(Scopes.OPEN_ID);
    public static final Scope o = new Scope(Scopes.GAMES_LITE);
    public static final Scope p = new Scope(Scopes.GAMES);
    /** The default options for a games sign-in. */
    public static final GoogleSignInOptions r = new GoogleSignInOptions(3, new ArrayList<>(Collections.singletonList(o)),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final int version;
    public final ArrayList<Scope> d_4;
    public final Account e;
    public final boolean f;
    public final boolean g;
    public final boolean h;
    public final String i;
    public final String j;
    public final ArrayList<d.b.b.b.b.a.d.c.a_2> k_3;
    public final String l;

    /**
     * @param f an id token is requested
     * @param g a server auth code is requested
     * @param h the auth code is forced for a refresh token
     * @param i the server client id
     * @param j the hosted domain
     * @param l the log session id
     */
    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean f, boolean g, boolean h,
            String i, String j, Map<Integer, d.b.b.b.b.a.d.c.a_2> extensions, String l) {
        this.version = version;
        this.d_4 = scopes;
        this.e = account;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k_3 = new ArrayList<>(extensions.values());
        this.l = l;
    }

    /** The extensions by type. */
    public static Map<Integer, d.b.b.b.b.a.d.c.a_2> c1(List<d.b.b.b.b.a.d.c.a_2> extensions) {
        Map<Integer, d.b.b.b.b.a.d.c.a_2> map = new HashMap<>();
        for (d.b.b.b.b.a.d.c.a_2 extension : extensions) {
            map.put(extension.type, extension);
        }
        return map;
    }
}
