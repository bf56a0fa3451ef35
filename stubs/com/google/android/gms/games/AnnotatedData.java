// Stands in for Google Play Games services (AnnotatedData).
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.LeaderboardScore;

/**
 * A loaded leaderboard score, or null when the player has none.
 */
public class AnnotatedData {
    public final LeaderboardScore data;

    public AnnotatedData(LeaderboardScore data) {
        this.data = data;
    }

    public LeaderboardScore get() {
        return data;
    }
}
