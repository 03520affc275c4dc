package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the measurement client, without network: tasks given to f run in order on one
 * worker thread and write to memory; reads wait for the tasks before them and answer from memory.
 */
public final class d1_2 {
    public static final int MAX_USER_PROPERTIES = 25;
    public final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "measurement");
        thread.setDaemon(true);
        return thread;
    });
    public final String appInstanceId = UUID.randomUUID().toString();
    public final String gmpAppId;
    public volatile String screenName;
    public volatile String screenClass;
    public final Bundle defaults = new Bundle();
    // Each event holds its origin, name and params (the defaults with its own on top).
    public final List<Bundle> events = new ArrayList<>();
    // Each property holds its origin, name and the bundle it was set with (e.g. its value).
    public final List<Bundle> properties = new ArrayList<>();
    public final Set<String> sessions = new HashSet<>();
    public long lastWrite;

    public d1_2(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }

    public final void f(Runnable task) {
        worker.execute(task);
    }

    /** Called by the tasks as they write. */
    public final void wrote() {
        lastWrite = System.currentTimeMillis();
    }

    public final int a(String origin) {
        if (origin == null || origin.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return MAX_USER_PROPERTIES;
    }

    public final long b() {
        return ask(() -> lastWrite);
    }

    /** The conditional user properties of origin (any if null) whose names start with prefix. */
    public final List<Bundle> d(String origin, String prefix) {
        return ask(() -> {
            List<Bundle> found = new ArrayList<>();
            for (Bundle property : properties) {
                if (matches(property, origin, prefix)) {
                    found.add(new Bundle(property));
                }
            }
            return found;
        });
    }

    /** Their values by name; names starting with "_" are internal and come only with internal set. */
    public final Map<String, Object> e(String origin, String prefix, boolean internal) {
        return ask(() -> {
            Map<String, Object> values = new HashMap<>();
            for (Bundle property : properties) {
                String name = property.getString("name");
                if (matches(property, origin, prefix) && (internal || !name.startsWith("_"))) {
                    values.put(name, property.get("value"));
                }
            }
            return values;
        });
    }

    /** 0 app instance id, 1 current screen name, 2 current screen class, 4 gmp app id. */
    public final String string(int selector) {
        switch (selector) {
            case 0:
                return appInstanceId;
            case 1:
                return screenName;
            case 2:
                return screenClass;
            case 4:
                return gmpAppId;
            default:
                throw new IllegalArgumentException("Unknown selector " + selector);
        }
    }

    private static boolean matches(Bundle property, String origin, String prefix) {
        return (origin == null || origin.equals(property.getString("origin")))
                && (prefix == null || property.getString("name").startsWith(prefix));
    }

    private <T> T ask(Callable<T> read) {
        try {
            return worker.submit(read).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
