/*
 * Empty button listener; an AlertDialog button closes its dialog by itself, so nothing more is
 * needed here.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * A dialog button that does nothing but let the dialog close.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public NoOpDialogClickListener(int kind) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
