package adsutil;

import android.util.Log;

/**
 * Stand-in for the ads SDK's log.
 */
public final class AdsLog {
    private AdsLog() {
    }

    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
