/*
 * AppCompatDialog subclass whose only addition, dismissDialog, forwards to dismiss() so callers
 * can close it.
 */
package app.handlers;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** The dialog that DialogButtonHandler serves; list picks close it through dismissDialog(). */
public class AppDialog extends AppCompatDialog {
    public AppDialog(Context context) {
        super(context);
    }

    public void dismissDialog() {
        dismiss();
    }
}
