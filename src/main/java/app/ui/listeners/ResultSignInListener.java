/*
 * Handles sign-in for the result screen. A successful task yields an account from which the Play
 * Games achievements and leaderboards clients are created and stored on ResultActivity. A failed
 * task sets both to null. Each branch logs a type number under the Option tag.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belvivan.word.search.games.free.activity.ResultActivity;

public class ResultSignInListener implements OnCompleteListener<GoogleSignInAccount> {

    public final ResultActivity activity;

    @Override public void onComplete(Task<GoogleSignInAccount> task) {
        if (task.isSuccessful()) {
            GoogleSignInAccount account = task.getResult();
            Log.i("Option", "type = 4");
            this.activity.achievementsClient = Games.getAchievementsClient(this.activity, account);
            this.activity.leaderboardsClient = Games.getLeaderboardsClient(this.activity, account);
        } else {
            Log.i("Option", "type = 5");
            this.activity.achievementsClient = null;
            this.activity.leaderboardsClient = null;
        }
    }
    public ResultSignInListener(ResultActivity activity) {
        this.activity = activity;
    }
}
