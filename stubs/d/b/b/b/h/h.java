// Stands in for Google Play Games services (LeaderboardsClient).
package d.b.b.b.h;

import com.google.android.gms.tasks.Task;

import d.b.b.b.d.m.n.o;

public interface h {
    /** Runs the call: u (load the player's score) or s.a (show). */
    Task<Object> f(o call);

    /** Submits the player's score; the best one is kept. */
    void g(String leaderboardId, long score);
}
