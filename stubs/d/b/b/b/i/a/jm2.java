// Stands in for Google Mobile Ads (the start-up status when start-up is unavailable).
package d.b.b.b.i.a;

import d.b.b.b.a.x.b_2;

public class jm2 extends b_2 {
    public jm2(em2 state) {
        super(false);
    }
}
