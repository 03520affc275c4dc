/*
 * A NetworkRequest fixed to GET that adds an Authorization header carrying a token.
 */
package app.listeners;

import app.buffer.NetworkRequest;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * GET of a prediction, authorized with the API token.
 */
public final class TokenRequest extends NetworkRequest {

    public TokenRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh map on each call replaces any headers from the parent request, so only
        // Authorization is sent from here.
        HashMap<String, String> map = new HashMap<>();
        map.put("Authorization", "Token YOUR_API_TOKEN");
        return map;
    }
}
