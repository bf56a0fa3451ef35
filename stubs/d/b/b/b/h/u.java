// Stands in for Google Play Games services (the load-player-score call).
package d.b.b.b.h;

import android.content.SharedPreferences;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.TaskCompletionSource;

import d.b.b.b.d.m.d_2;
import d.b.b.b.d.m.n.o;

/**
 * Loads the player's score on a leaderboard; one score is kept per player, whatever the span and
 * collection.
 */
public class u implements o {
    public final String leaderboardId;
    public final int span;
    public final int collection;

    public u(String leaderboardId, int span, int collection) {
        this.leaderboardId = leaderboardId;
        this.span = span;
        this.collection = collection;
    }

    @Override
    public void a(d_2 client, TaskCompletionSource<Object> result) {
        SharedPreferences prefs = client.prefs();
        String key = client.key("score") + "_" + leaderboardId;
        result.setResult(new AnnotatedData(prefs.contains(key) ? new LeaderboardScore(prefs.getLong(key, 0)) : null));
    }
}
