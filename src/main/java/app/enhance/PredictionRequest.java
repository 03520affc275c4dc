/*
 * Volley POST carrying a prebuilt JSON prediction body. The endpoint comes from the
 * enhancer.predictions.url system property and falls back to the Replicate predictions URL, and
 * the headers declare JSON content and token authorization.
 */
package app.enhance;

import app.handlers.ErrorListener;
import app.handlers.ResponseListener;

import app.buffer.NetworkRequest;

import com.android.volley.Request;

import java.util.HashMap;

public final class PredictionRequest extends NetworkRequest {

    public final String body;


    public PredictionRequest(ResponseListener responseListener, ErrorListener callback, String body) {
        super(Request.Method.POST, System.getProperty("enhancer.predictions.url", "https://api.replicate.com/v1/predictions"), responseListener, callback);
        this.body = body;
    }

    @Override
    public final byte[] getBody() {
        String body = this.body;
        // A null body sends no payload; otherwise the string is encoded with the platform default
        // charset, UTF-8 on Android.
        return body == null ? null :
                body.toString().getBytes();
    }

    @Override
    public final HashMap getHeaders() {
        String apiToken = "YOUR_API_TOKEN";
        HashMap map = new HashMap();
        map.put("Content-Type", "application/json");
        map.put("Authorization", "Token " + apiToken);
        return map;
    }
}
