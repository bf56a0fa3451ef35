// Stands in for Google Mobile Ads (the SDK's log).
package d.b.b.b.d;

import android.util.Log;

public class k {
    public static void a3(String message) {
        Log.w("Ads", message);
    }

    public static void Q2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
