package tracking;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for an intent tracker: keeps every intent it is handed, in order. */
public final class IntentTracker {
    public final List<Intent> intents = new ArrayList<>();

    public final void onIntent(Intent intent) {
        intents.add(intent);
    }
}
