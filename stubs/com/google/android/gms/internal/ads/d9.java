package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for an ad component told of a broadcast: D its main-thread handler, d() counts the tellings. */
public final class d9 {
    public static final Handler D = new Handler(Looper.getMainLooper());
    public int told;

    public final void d() {
        told++;
    }
}
