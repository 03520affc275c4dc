package com.bumptech.glide;

import android.content.Context;

/**
 * Adapter: a request manager under its short name; r is the Glide holder, s the context, and
 * manager the real RequestManager that loads for that context.
 */
public final class j_2 {
    public final b_2 r;
    public final Context s;
    public final RequestManager manager;

    public j_2(b_2 glide, Context context) {
        this.r = glide;
        this.s = context;
        this.manager = Glide.with(context);
    }
}
