package androidx.appcompat.widget;

import android.view.View;

/**
 * Stand-in for the settings screen's view binding: r the root, then s to x in constructor order.
 */
public final class g4_2 {
    public final View r;
    public final View s;
    public final View t;
    public final View u;
    public final View v;
    public final View w;
    public final View x;

    public g4_2(View r, View s, View t, View u, View v, View w, View x) {
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
    }
}
