// Stands in for Google Play Games services (GamesClient).
package com.google.android.gms.games;

import android.app.Activity;

import d.b.b.b.d.m.d_2;

public class GamesClient extends d_2 {
    public GamesClient(Activity activity, Games.GamesOptions options) {
        super(activity, options.account);
    }
}
