/*
 * Bundles a dialog, its positive button and the message sent for that button, plus a main-looper
 * Handler that dismisses dialogs on request.
 */
package app.handlers;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/** A dialog's button wiring; message 1 to handler dismisses the dialog in its obj. */
public final class DialogButtonHandler {
    public final AppDialog dialog;
    public final View positiveButton;
    public final Message positiveMessage;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 acts, and its obj must then be a DialogInterface; all other messages
            // are ignored.
            if (msg.what == 1) {
                ((DialogInterface) msg.obj).dismiss();
            }
        }
    };

    public DialogButtonHandler(AppDialog dialog, View positiveButton, Message positiveMessage) {
        this.dialog = dialog;
        this.positiveButton = positiveButton;
        this.positiveMessage = positiveMessage;
    }
}
