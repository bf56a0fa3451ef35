// Stands in for Google Play Games services (the unlock-achievement call).
package d.b.b.b.i.j;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

import d.b.b.b.d.m.d_2;
import d.b.b.b.d.m.n.o;

import java.util.HashSet;
import java.util.Set;

public class e0 implements o {
    public final String achievementId;

    public e0(String achievementId) {
        this.achievementId = achievementId;
    }

    @Override
    public void a(d_2 client, TaskCompletionSource<Object> result) {
        SharedPreferences prefs = client.prefs();
        // Records the id only in a local per-player set, unlike Play Games, which unlocks
        // achievements on its servers.
        Set<String> unlocked = new HashSet<>(prefs.getStringSet(client.key("achievements"), new HashSet<>()));
        unlocked.add(achievementId);
        prefs.edit().putStringSet(client.key("achievements"), unlocked).apply();
        result.setResult(null);
    }
}
