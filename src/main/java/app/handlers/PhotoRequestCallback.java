/*
 * Volley listener that reads a prediction's status and moves the enhance dialog on. A "starting"
 * or "processing" answer posts this object to the main looper, and run asks the HomeFragment to
 * request the same prediction again, so polling continues through onResponse until another status
 * arrives. "succeeded" stores the output path on the dialog and starts a progress task paced every
 * 200 ms. Any other status, or an unreadable body, shows a toast and closes the dialog. Only the
 * second constructor sets fragment, source and url, which onResponse and run rely on.
 */
package app.handlers;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.enhance.EnhanceDialog;
import app.enhance.ProgressTask;
import app.listeners.ResultListener;

import com.android.volley.Response;
import com.solrivo.enhancer.fragments.HomeFragment;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 18 is the bottom-navigation screen's binding (root, container, bottomNav). Kind 19 is the
 * answer to a prediction poll: it polls again while the prediction runs, finishes the bar when it
 * succeeded and closes the dialog when it failed.
 */
public final class PhotoRequestCallback implements Response.Listener<String>, Runnable {
    public final int kind;
    public final Object root;
    public final Object container;
    public final Object bottomNav;
    public final HomeFragment fragment;
    public final String source;
    public final String url;

    public PhotoRequestCallback(Object root, Object container, Object bottomNav, int kind, int unused) {
        this.kind = kind;
        this.root = root;
        this.container = container;
        this.bottomNav = bottomNav;
        this.fragment = null;
        this.source = null;
        this.url = null;
    }

    public PhotoRequestCallback(HomeFragment fragment, String source, String url, int kind) {
        this.kind = kind;
        this.root = null;
        this.container = null;
        this.bottomNav = null;
        this.fragment = fragment;
        this.source = source;
        this.url = url;
    }

    @Override
    public final void onResponse(String response) {
        EnhanceDialog dialog = fragment.dialog;
        try {
            JSONObject prediction = new JSONObject(response);
            switch (prediction.getString("status")) {
                case "starting":
                case "processing":
                    // Each retry waits one second, so a prediction that stays in progress for ten
                    // answers is polled for about ten seconds.
                    new Handler(Looper.getMainLooper()).postDelayed(this, 1000);
                    break;
                case "succeeded":
                    dialog.resultPath = prediction.getString("output");
                    Timer timer = new Timer();
                    dialog.progressHandler.repeat(timer, new ProgressTask(new ResultListener(dialog), timer, 1), 200);
                    break;
                default:
                    // optString does not throw when the prediction has no error field.
                    Toast.makeText(fragment.getContext(), "Enhancement failed: " + prediction.optString("error"), Toast.LENGTH_LONG).show();
                    dialog.dismissAllowingStateLoss();
            }
        } catch (JSONException e) {
            // Reached when the body is not JSON, has no status, or succeeded without an output
            // field.
            Toast.makeText(fragment.getContext(), "Enhancement failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Polls the prediction again.
     */
    @Override
    public final void run() {
        fragment.requestPrediction(source, url);
    }
}
