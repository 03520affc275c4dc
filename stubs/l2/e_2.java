package l2;

import com.android.volley.DefaultRetryPolicy;

/**
 * Adapter: Volley's DefaultRetryPolicy with the given timeout and retries, and the default backoff.
 */
public final class e_2 extends DefaultRetryPolicy {

    public e_2(int timeoutMs, int maxRetries) {
        super(timeoutMs, maxRetries, DEFAULT_BACKOFF_MULT);
    }
}
