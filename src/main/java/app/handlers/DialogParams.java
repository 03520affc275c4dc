/*
 * Immutable pair of settings for a dialog's item list; both are fixed at construction, so a
 * different listener or mode needs a new instance.
 */
package app.handlers;

import android.content.DialogInterface;

/** What a dialog's list was built with: the listener for picks, and whether it is single-choice. */
public final class DialogParams {
    public final DialogInterface.OnClickListener onClickListener;
    public final boolean singleChoice;

    public DialogParams(DialogInterface.OnClickListener onClickListener, boolean singleChoice) {
        this.onClickListener = onClickListener;
        this.singleChoice = singleChoice;
    }
}
