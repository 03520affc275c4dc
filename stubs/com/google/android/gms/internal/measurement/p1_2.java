package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Stand-in task: logs an event, its params being the client's defaults with its own on top. */
public final class p1_2 implements Runnable {
    public final d1_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public p1_2(d1_2 client, String origin, String name, Bundle params) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public final void run() {
        Bundle merged = new Bundle(client.defaults);
        if (params != null) {
            merged.putAll(params);
        }
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", merged);
        client.events.add(event);
        client.wrote();
    }
}
