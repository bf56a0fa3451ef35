/*
 * Handles a Google sign-in task on the intro screen. On success it passes the account to the
 * activity's initClients; on failure it sets both Play Games clients to null, so code that uses
 * them must check for null.
 */
package app.ui.listeners;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belvivan.word.search.games.free.activity.IntroActivity;

public class IntroSignInListener implements OnCompleteListener<GoogleSignInAccount> {

    public final IntroActivity activity;

    @Override public void onComplete(Task<GoogleSignInAccount> task) {
        if (task.isSuccessful()) {
            GoogleSignInAccount account = task.getResult();
            this.activity.initClients(account);
        } else {
            this.activity.achievementsClient = null;
            this.activity.leaderboardsClient = null;
        }
    }
    public IntroSignInListener(IntroActivity activity) {
        this.activity = activity;
    }
}
