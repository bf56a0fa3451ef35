// Stands in for Google Mobile Ads (tells a listener the start-up status).
package d.b.b.b.i.a;

import d.b.b.b.a.x.c_2;

public class gm2 implements Runnable {
    public final em2 state;
    public final c_2 listener;

    public gm2(em2 state, c_2 listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(state.h);
    }
}
