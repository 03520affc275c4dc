package app.buffer;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.util.Map;

/**
 * Text request with its body from d(), its headers from g() and its retry policy in B. e() is a
 * hook that subclasses may override.
 */
public abstract class i_2 extends NetworkRequest {
    public RetryPolicy B;

    public i_2(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public abstract byte[] d();

    public void e() {
    }

    public abstract Map g();

    @Override
    public final byte[] getBody() {
        return d();
    }

    @Override
    public final Map<String, String> getHeaders() {
        return g();
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        return B != null ? B : super.getRetryPolicy();
    }
}
