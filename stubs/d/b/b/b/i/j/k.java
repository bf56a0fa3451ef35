// Stands in for Google Play Games services (the achievements client).
package d.b.b.b.i.j;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import d.b.b.b.d.m.d_2;
import com.google.android.gms.games.AchievementsClient;

public class k extends d_2 implements AchievementsClient {
    public k(Activity activity, GoogleSignInAccount account) {
        super(activity, account);
    }
}
