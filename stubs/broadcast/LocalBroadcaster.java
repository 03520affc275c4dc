package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for an in-process broadcaster: its receivers, each with its filter. */
public final class LocalBroadcaster {
    public final Map<BroadcastReceiver, IntentFilter> receivers = new HashMap<>();
}
