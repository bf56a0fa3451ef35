// Stands in for Google Mobile Ads (the SDK's application state).
package d.b.b.b.i.a;

import android.content.Context;

public class bb {
    public static bb b;

    public Context context;

    /** Keeps the application context; the second argument is not used. */
    public void a(Context context, String unused) {
        this.context = context.getApplicationContext();
    }
}
