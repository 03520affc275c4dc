package adsclient;

import android.os.RemoteException;

/**
 * Stand-in for the remote side of a loaded ad: it keeps the content callback and tells it when the
 * ad closes.
 */
public final class RemoteAdHandle {
    public ContentCallbackAdapter callback;

    public final void setContentCallback(ContentCallbackAdapter callback) throws RemoteException {
        this.callback = callback;
    }

    public final void dismissed() {
        if (callback != null) {
            callback.onAdDismissed();
        }
    }
}
