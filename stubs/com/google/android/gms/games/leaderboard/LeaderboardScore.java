// Stands in for Google Play Games services (LeaderboardScore).
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {
    public final long score;

    public LeaderboardScore(long score) {
        this.score = score;
    }

    public long getRawScore() {
        return score;
    }
}
