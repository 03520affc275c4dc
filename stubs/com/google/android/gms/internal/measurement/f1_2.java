package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in task: sets the client's default event parameters. A null bundle clears them, a null
 * value removes its key. kind 0 is the only kind here.
 */
public final class f1_2 implements Runnable {
    public final d1_2 client;
    public final Bundle bundle;

    public f1_2(d1_2 client, Bundle bundle, int kind) {
        this.client = client;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        if (bundle == null) {
            client.defaults.clear();
        } else {
            client.defaults.putAll(bundle);
            for (String key : bundle.keySet()) {
                if (bundle.get(key) == null) {
                    client.defaults.remove(key);
                }
            }
        }
        client.wrote();
    }
}
