package com.google.android.gms.internal.ads;

import android.os.Build;

/** Stand-in for the ads utilities: a is the SDK level. */
public final class ns0 {
    public static final int a = Build.VERSION.SDK_INT;
}
