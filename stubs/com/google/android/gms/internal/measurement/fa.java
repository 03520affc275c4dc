package com.google.android.gms.internal.measurement;

/** Stand-in for the flag holder read before the triggers flag: a() counts the reads. */
public final class fa {
    public static int reads;

    public static void a() {
        reads++;
    }
}
