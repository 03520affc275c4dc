package com.google.android.gms.internal.measurement;

import com.bumptech.glide.j_2;

import connectivity.RequestTracker;

/** Stand-in for Glide's connectivity listener: s the requests to restart, t the request manager guarding them. */
public final class m4_2 {
    public final RequestTracker s;
    public final j_2 t;

    public m4_2(RequestTracker tracker, j_2 requestManager) {
        this.s = tracker;
        this.t = requestManager;
    }
}
