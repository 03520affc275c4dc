package interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.zj;

import j4.a_2;

/**
 * Stand-in for an interstitial ad: a load delivers a test ad at once (a zj).
 */
public abstract class FullScreenAd {

    public static void load(Context context, String adUnitId, Object request, a_2 callback) {
        // Immediate callback; the SDK's load is asynchronous.
        callback.deliver(new zj());
    }

    public abstract void show(Activity activity);
}
