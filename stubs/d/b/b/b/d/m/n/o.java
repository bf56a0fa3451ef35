// Stands in for Google Play services (RemoteCall).
package d.b.b.b.d.m.n;

import com.google.android.gms.tasks.TaskCompletionSource;

import d.b.b.b.d.m.d_2;

/**
 * What a call does for a client; it sets the call's result.
 */
public interface o {
    void a(d_2 client, TaskCompletionSource<Object> result);
}
