/*
 * Volley error callback shared by the upload and poll requests, which it tells apart by kind. Kind
 * 19 reads the dialog directly, and any other kind reaches it through the HomeFragment's dialog
 * field, so target must match kind.
 */
package app.handlers;

import android.widget.Toast;

import app.enhance.EnhanceDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrivo.enhancer.fragments.HomeFragment;

/**
 * Reports a failed request and closes the enhance dialog: kind 19 an upload (target the
 * EnhanceDialog), kind 20 a poll (target the HomeFragment).
 */
public final class ErrorListener implements Response.ErrorListener {
    public final int kind;
    public final Object target;

    public ErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        EnhanceDialog dialog;
        switch (kind) {
            case 19:
                dialog = (EnhanceDialog) target;
                Toast.makeText(dialog.getContext(), "Upload failed, please try again.", Toast.LENGTH_LONG).show();
                break;
            default:
                dialog = ((HomeFragment) target).dialog;
                Toast.makeText(((HomeFragment) target).getContext(), "Enhancement failed, please try again.", Toast.LENGTH_LONG).show();
        }
        // Both paths end here; dismissAllowingStateLoss still closes the dialog after the host has
        // saved its state, where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
    }
}
