// Stands in for Google Play Games services (Games).
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import d.b.b.b.i.j.c_2;
import d.b.b.b.i.j.k;

/**
 * The clients for a signed-in player. Each player's unlocked achievements and leaderboard scores
 * are kept in the default SharedPreferences: "achievements_PLAYER" (a string set of achievement
 * ids) and "score_PLAYER_LEADERBOARD" (a long, the best score). The "show" calls answer with an
 * Intent for the Play Games screen:
 * ACTION_ACHIEVEMENTS, extras "player" (name) and "achievements" (string array list of unlocked ids);
 * ACTION_LEADERBOARDS, extras "player" (name) and "scores" (Bundle of leaderboard id to long score).
 */
public final class Games {
    public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";
    public static final String ACTION_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS";

    /** The achievements client. */
    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        return new k(activity, account);
    }

    /** The leaderboards client. */
    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new c_2(activity, account);
    }

    /** The games client's options. */
    public static GamesOptions c(GoogleSignInAccount account) {
        return new GamesOptions(account);
    }

    public static class GamesOptions {
        public final GoogleSignInAccount account;

        public GamesOptions(GoogleSignInAccount account) {
            this.account = account;
        }
    }
}
