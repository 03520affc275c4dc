/*
 * Volley listener for the upload answer; target must be an EnhanceDialog whose listener is a
 * HomeFragment. It parses the id, passes it with the dialog's image path to the fragment, which
 * starts polling, and then paces a progress task once a second.
 */
package app.handlers;

import app.enhance.EnhanceDialog;
import app.enhance.ProgressTask;

import com.android.volley.Response;
import com.solrivo.enhancer.fragments.HomeFragment;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 20: the answer to an upload. It hands the prediction id to the dialog's HomeFragment for
 * polling and starts the "Processing" bar.
 */
public final class ResponseListener implements Response.Listener<String> {
    public final int kind;
    public final Object target;

    public ResponseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(String response) {
        EnhanceDialog dialog = (EnhanceDialog) target;
        String id;
        try {
            id = new JSONObject(response).getString("id");
        } catch (JSONException e) {
            // A body that is not JSON or has no id still goes on, and an empty id is handed to the
            // fragment.
            id = "";
        }
        ((HomeFragment) dialog.listener).handlePredictionId(dialog.imagePath, id);
        Timer timer = new Timer();
        dialog.progressHandler.repeat(timer, new ProgressTask(this, timer, 0), 1000);
    }
}
