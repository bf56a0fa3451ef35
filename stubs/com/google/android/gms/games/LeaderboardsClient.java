// Stands in for Google Play Games services (LeaderboardsClient).
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

import d.b.b.b.d.m.n.o;

public interface LeaderboardsClient {
    /** Runs the call: u (load the player's score) or s.a (show). */
    Task<Object> f(o call);

    /** Submits the player's score; the best one is kept. */
    void submitScore(String leaderboardId, long score);
}
