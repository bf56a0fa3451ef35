// Stands in for Google Play Games services (the set-view-for-popups call).
package d.b.b.b.h;

import android.view.View;

import d.b.b.b.d.m.n.r;

/**
 * Sets the view the games client shows its popups in; no popups are shown here.
 */
public class g0 extends r<Object> {
    public g0(View view) {
        super((client, result) -> result.setResult(view));
    }
}
