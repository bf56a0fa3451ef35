// Stands in for Google Mobile Ads (the SDK's flags).
package d.b.b.b.i.a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The flags, read from the "google_ads_flags" SharedPreferences.
 */
public class d0 {
    /** Whether the start-up runs. */
    public static final p<Boolean> G2 = new p<>("gads:sdk_initialization:enabled", true);

    public static SharedPreferences prefs;

    public static void a(Context context) {
        prefs = context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
    }

    /** The flag's stored value, or its default. */
    @SuppressWarnings("unchecked")
    public <T> T a(p<T> flag) {
        Object value = prefs.getAll().get(flag.name);
        return value != null ? (T) value : flag.value;
    }
}
