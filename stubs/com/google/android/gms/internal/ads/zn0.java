package com.google.android.gms.internal.ads;

/** Stand-in for a network type observer: d(code, observer) records the code the observer got. */
public final class zn0 {
    public int networkType;

    public static void d(int code, zn0 observer) {
        observer.networkType = code;
    }
}
