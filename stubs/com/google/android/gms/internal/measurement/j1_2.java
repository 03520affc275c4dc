package com.google.android.gms.internal.measurement;

/** Stand-in task: begins (kind 1) or ends (kind 0) the client's session of that name. */
public final class j1_2 implements Runnable {
    public final d1_2 client;
    public final String name;
    public final int kind;

    public j1_2(d1_2 client, String name, int kind) {
        this.client = client;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            client.sessions.add(name);
        } else {
            client.sessions.remove(name);
        }
        client.wrote();
    }
}
