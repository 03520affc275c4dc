package com.google.android.gms.internal.measurement;

import com.bumptech.glide.RequestManager;

import connectivity.RequestTracker;

/** Stand-in for Glide's connectivity listener: s the requests to restart, t the request manager guarding them. */
public final class m4_2 {
    public final RequestTracker s;
    public final RequestManager t;

    public m4_2(RequestTracker tracker, RequestManager requestManager) {
        this.s = tracker;
        this.t = requestManager;
    }
}
