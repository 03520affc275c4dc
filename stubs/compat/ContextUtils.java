package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Adapter: ContextCompat under the name its callers use; getDrawable is ContextCompat's own.
 */
public class ContextUtils extends ContextCompat {
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
