package ui;

import android.content.DialogInterface;

/**
 * Stand-in for an alert dialog's parameters: d title, f message, g positive text, h its listener.
 */
public final class AlertParams {
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
}
