package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.m4_2;

/**
 * Stand-in for Glide's connectivity monitor: isConnected is the last state seen, starting from the
 * active network; listener restarts the requests on reconnection.
 */
public final class ConnectivityMonitor {
    public final m4_2 listener;
    public boolean isConnected;

    public ConnectivityMonitor(Context context, m4_2 listener) {
        this.listener = listener;
        // The state is read once here, and nothing here updates it. Glide's monitor rereads it on
        // each connectivity broadcast and logs a refused query.
        this.isConnected = checkConnected(context);
    }

    public static boolean checkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (RuntimeException e) {
            // Not allowed to ask: assume connected, so requests are not held back.
            return true;
        }
    }
}
