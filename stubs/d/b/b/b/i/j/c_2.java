// Stands in for Google Play Games services (the leaderboards client).
package d.b.b.b.i.j;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.Task;

import d.b.b.b.d.m.d_2;
import d.b.b.b.d.m.n.o;
import d.b.b.b.d.m.n.r;

public class c_2 extends d_2 implements LeaderboardsClient {
    public c_2(Activity activity, GoogleSignInAccount account) {
        super(activity, account);
    }

    @Override
    public Task<Object> f(o call) {
        return e(0, new r<>(call));
    }

    @Override
    public void submitScore(String leaderboardId, long score) {
        SharedPreferences prefs = prefs();
        String key = key("score") + "_" + leaderboardId;
        // Keeps only a higher score, in local preferences, unlike Play Games, which sends scores
        // to its servers.
        if (!prefs.contains(key) || score > prefs.getLong(key, 0)) {
            prefs.edit().putLong(key, score).apply();
        }
    }
}
