// Stands in for Google Play Games services (the show-leaderboards call).
package d.b.b.b.h;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.TaskCompletionSource;

import d.b.b.b.d.m.d_2;
import d.b.b.b.d.m.n.o;

import java.util.Map;

/**
 * Answers with the leaderboards screen's Intent, holding the player's scores.
 */
public class s implements o {
    public static final o a = new s();

    @Override
    public void a(d_2 client, TaskCompletionSource<Object> result) {
        String prefix = client.key("score") + "_";
        Bundle scores = new Bundle();
        for (Map.Entry<String, ?> entry : client.prefs().getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                scores.putLong(entry.getKey().substring(prefix.length()), (Long) entry.getValue());
            }
        }
        result.setResult(new Intent(Games.ACTION_LEADERBOARDS).putExtra("player", client.account.name)
                .putExtra("scores", scores));
    }
}
