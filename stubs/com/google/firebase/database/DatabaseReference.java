// Stands in for Firebase Realtime Database (DatabaseReference).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * A place in the database.
 */
public class DatabaseReference {
    public final DataSnapshot snapshot;

    public DatabaseReference(DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    /** The child reference. */
    public DatabaseReference child(String key) {
        return new DatabaseReference(snapshot.child(key));
    }

    /** The listeners that the database holds, each until its answer. */
    public static final Set<ValueEventListener> listeners = new HashSet<>();

    /**
     * Listens for the value once: the listener gets it on the main thread, or onCancelled when
     * there is no data here, and is then dropped. The data does not change afterwards.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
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
