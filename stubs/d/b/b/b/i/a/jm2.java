// Stands in for Google Mobile Ads (the start-up status when start-up is unavailable).
package d.b.b.b.i.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class jm2 extends InitializationStatus {
    public jm2(em2 state) {
        super(false);
    }
}
