package com.google.android.gms.internal.measurement;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import l2.l_2;

/**
 * Adapter: v(context) gives a new, started Volley request queue with its cache in the app's cache
 * folder.
 */
public final class o0_2 {
    private o0_2() {
    }

    public static l_2 v(Context context) {
        l_2 queue = new l_2(new File(context.getCacheDir(), "volley"), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
