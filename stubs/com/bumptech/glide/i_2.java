package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

/**
 * Adapter: a request builder under its short name. W is the model, X tells that the model was
 * set, and s(view) loads it into the view through the real Glide.
 */
public final class i_2 {
    public final j_2 requestManager;
    public final Class resourceClass;
    public Object W;
    public boolean X;

    public i_2(b_2 glide, j_2 requestManager, Class resourceClass, Context context) {
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
    }

    public final void s(ImageView view) {
        RequestBuilder builder = requestManager.manager.as(resourceClass);
        // Glide refuses into() before load(), as it does here when X is unset.
        (X ? builder.load(W) : builder).into(view);
    }
}
