package com.bumptech.glide;

import android.content.Context;

/**
 * Adapter: Glide's entry point under its short name. d(context) gives the request manager for a
 * context.
 */
public final class b_2 {
    public final Glide glide;

    public b_2(Glide glide) {
        this.glide = glide;
    }

    public static j_2 d(Context context) {
        return new j_2(new b_2(Glide.get(context)), context);
    }
}
