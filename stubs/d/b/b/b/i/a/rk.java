// Stands in for Google Mobile Ads (the SDK's main-thread handler).
package d.b.b.b.i.a;

import android.os.Handler;
import android.os.Looper;

public class rk {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
