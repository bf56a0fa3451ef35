// Stands in for Google Play services Tasks (TaskExecutors).
package d.b.b.b.n;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public class k {
    public static final Executor a = TaskExecutors.MAIN_THREAD;
}
