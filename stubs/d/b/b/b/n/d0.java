// Stands in for Google Play services Tasks (the task implementation), handing on to the real Task.
package d.b.b.b.n;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class d0<T> extends i<T> {
    public d0(Task<T> task) {
        super(task);
    }

    public void g(Executor executor, f_2 listener) {
        task.addOnSuccessListener(executor, listener::b);
    }

    public void e(Executor executor, e_2 listener) {
        task.addOnFailureListener(executor, listener::e);
    }
}
