// Stands in for Google Play Games services (GamesClient).
package d.b.b.b.h;

import android.app.Activity;

import com.google.android.gms.games.Games;

import d.b.b.b.d.m.d_2;

public class g extends d_2 {
    public g(Activity activity, Games.GamesOptions options) {
        super(activity, options.account);
    }
}
