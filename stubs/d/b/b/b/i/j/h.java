// Stands in for Google Play Games services (the show-achievements call).
package d.b.b.b.i.j;

import android.content.Intent;

import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.TaskCompletionSource;

import d.b.b.b.d.m.d_2;
import d.b.b.b.d.m.n.o;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Answers with the achievements screen's Intent, holding the player's unlocked achievements.
 */
public class h implements o {
    public static final o a = new h();

    @Override
    public void a(d_2 client, TaskCompletionSource<Object> result) {
        ArrayList<String> unlocked = new ArrayList<>(client.prefs().getStringSet(client.key("achievements"), new HashSet<>()));
        result.setResult(new Intent(Games.ACTION_ACHIEVEMENTS).putExtra("player", client.account.name)
                .putStringArrayListExtra("achievements", unlocked));
    }
}
