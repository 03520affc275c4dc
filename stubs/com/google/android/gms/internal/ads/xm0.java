package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/** Stand-in for a telephony callback: reports LTE (5) to its zn0, or 9 when shown as 5G. */
public final class xm0 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final zn0 observer;

    public xm0(zn0 observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int type = info.getOverrideNetworkType();
        boolean nr = type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        zn0.d(nr ? 9 : 5, observer);
    }
}
