package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import j4.a_2;

/**
 * Stand-in for a rewarded ad: a load delivers a test ad at once; showing it grants the reward and
 * closes.
 */
public final class aq {

    public static void load(Context context, String adUnitId, Object request, a_2 callback) {
        callback.deliver(new aq());
    }

    public final void show(Activity activity, Runnable onRewardEarned) {
        onRewardEarned.run();
    }
}
