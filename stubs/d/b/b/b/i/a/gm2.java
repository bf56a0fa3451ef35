// Stands in for Google Mobile Ads (tells a listener the start-up status).
package d.b.b.b.i.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class gm2 implements Runnable {
    public final em2 state;
    public final OnInitializationCompleteListener listener;

    public gm2(em2 state, OnInitializationCompleteListener listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(state.h);
    }
}
