package com.google.android.gms.internal.ads;

/** Stand-in for an ad component with a state: c(state) records it, G the last state told to any la. */
public final class la {
    public static int G;
    public int state;

    public final void c(int state) {
        this.state = state;
        G = state;
    }
}
