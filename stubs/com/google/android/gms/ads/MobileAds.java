package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point: no network and no real ads. Initialisation completes at
 * once; loads succeed with a test ad unless a test has made them fail.
 */
public final class MobileAds {
    private static boolean loadsFail;

    private MobileAds() {
    }

    /**
     * The callback runs synchronously before this returns, whereas the SDK's initialize reports
     * completion asynchronously.
     */
    public static void a(Context context, Runnable onInitialized) {
        onInitialized.run();
    }

    /**
     * For tests only: makes every later ad load fail (or succeed again).
     */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    public static boolean loadsFail() {
        return loadsFail;
    }
}
