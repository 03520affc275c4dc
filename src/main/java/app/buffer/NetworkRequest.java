/*
 * Volley request base that hands the response body to a listener as a String, with an optional
 * retry policy override. Volley calls parseNetworkResponse off the main thread and then
 * deliverResponse, which passes the text to listener.
 */
package app.buffer;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;

/**
 * Volley request whose response body is delivered as text. retryPolicy, when set, is the policy
 * Volley uses.
 */
public class NetworkRequest extends Request<String> {
    public final Response.Listener<String> listener;
    public RetryPolicy retryPolicy;

    public NetworkRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // A null retryPolicy falls back to the policy that Volley's Request holds by default.
        return retryPolicy != null ? retryPolicy : super.getRetryPolicy();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The body is always decoded as UTF-8, whatever charset the headers name; the parsed cache
        // headers let Volley's cache keep the entry.
        return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
