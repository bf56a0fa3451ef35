// Stands in for Firebase Realtime Database (DatabaseReference).
package d.b.d.i;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashSet;
import java.util.Set;

/**
 * A place in the database.
 */
public class d_2 {
    public final DataSnapshot snapshot;

    public d_2(DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    /** The child reference. */
    public d_2 b(String key) {
        return new d_2(snapshot.child(key));
    }

    /** The listeners that the database holds, each until its answer. */
    public static final Set<ValueEventListener> listeners = new HashSet<>();

    /**
     * Listens for the value once: the listener gets it on the main thread, or onCancelled when
     * there is no data here, and is then dropped. The data does not change afterwards.
     */
    public void c(ValueEventListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            listeners.remove(listener);
            if (snapshot.value() == null) {
                listener.onCancelled(new DatabaseError("No data at " + snapshot.key));
            } else {
                listener.onDataChange(snapshot);
            }
        });
    }
}
