// Stands in for Google Play services Tasks (Task), handing on to the real Task.
package d.b.b.b.n;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class i<T> {
    public final Task<T> task;

    public i(Task<T> task) {
        this.task = task;
    }

    public i<T> b(Activity activity, OnCompleteListener<T> listener) {
        task.addOnCompleteListener(activity, listener);
        return this;
    }

    public <X extends Throwable> T l(Class<X> type) throws X {
        return task.getResult(type);
    }
}
