package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.Objects;

/** Stand-in task: sets a conditional user property, replacing one of the same origin and name. kind 1 (set) only. */
public final class h1_2 implements Runnable {
    public final d1_2 client;
    public final String origin;
    public final String name;
    public final Bundle bundle;

    public h1_2(d1_2 client, String origin, String name, Bundle bundle, int kind) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        Bundle property = bundle == null ? new Bundle() : new Bundle(bundle);
        property.putString("origin", origin);
        property.putString("name", name);
        client.properties.removeIf(p -> Objects.equals(name, p.getString("name"))
                && Objects.equals(origin, p.getString("origin")));
        client.properties.add(property);
        client.wrote();
    }
}
