package com.google.android.gms.internal.ads;

import android.app.Activity;

import adsclient.RemoteAdHandle;
import interstitial.FullScreenAd;

/**
 * Stand-in for a loaded interstitial: showing it closes it at once, which its handle c reports to
 * the content callback.
 */
public final class zj extends FullScreenAd {
    public final RemoteAdHandle c = new RemoteAdHandle();

    @Override
    public final void show(Activity activity) {
        c.dismissed();
    }
}
