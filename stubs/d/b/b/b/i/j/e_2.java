// Stands in for Google Play Games services (a call run through the games service).
package d.b.b.b.i.j;

import com.google.android.gms.tasks.TaskCompletionSource;

import d.b.b.b.d.m.d_2;
import d.b.b.b.d.m.n.o;

public class e_2 implements o {
    public final o call;

    public e_2(o call) {
        this.call = call;
    }

    @Override
    public void a(d_2 client, TaskCompletionSource<Object> result) {
        call.a(client, result);
    }
}
