/*
 * Drives MultiBroadcastReceiver with each kind number against its matching target, calling
 * onReceive directly. The tests control power saving and network state through Robolectric
 * shadows. They then check night mode, local intent routing, reconnection restarts, screen lock
 * state, ad and measurement updates, and network type.
 */
package app.handlers;

import static android.content.res.Configuration.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.net.*;
import android.os.*;
import android.view.Window;
import androidx.appcompat.app.AppCompatDelegate;
import broadcast.LocalBroadcaster;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.m4_2;
import connectivity.*;
import measurement.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkInfo;
import screen.ScreenStateTracker;
import tracking.IntentTracker;

@RunWith(RobolectricTestRunner.class)
public class MultiBroadcastReceiverTest {
    Application app = RuntimeEnvironment.getApplication();

    void receive(int kind, Object target, String action) {
        // A null action stands for a broadcast with no intent at all, which several kinds must
        // tolerate.
        new MultiBroadcastReceiver(kind, target).onReceive(app, action == null ? null : new Intent(action));
    }

    void network(int type) {
        // A negative type means there is no active network.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(null, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void autoModeFollowsPowerSaving() {
        var d = AppCompatDelegate.create(app, (Window) null, null);
        d.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
        for (boolean saving : new boolean[] {true, false}) {
            shadowOf(app.getSystemService(PowerManager.class)).setIsPowerSaveMode(saving);
            receive(0, new AutoModeManager(d), null);
            int night = app.getResources().getConfiguration().uiMode & UI_MODE_NIGHT_MASK;
            // In battery mode, night applies exactly while power saving is on, and the
            // configuration follows each broadcast.
            assertEquals(saving, night == UI_MODE_NIGHT_YES);
        }
    }

    @Test
    public void localIntentReachesMatchingTracker() {
        IntentTracker a = new IntentTracker(), b = new IntentTracker();
        var local = new LocalBroadcaster();
        local.receivers.put(new MultiBroadcastReceiver(1, a), new IntentFilter("a"));
        local.receivers.put(new MultiBroadcastReceiver(1, b), new IntentFilter("b"));
        // Action "a" reaches only the receiver whose filter matches, so only tracker a records an
        // intent.
        receive(4, local, "a");
        // A null intent given straight to tracker b records nothing.
        receive(1, b, null);
        assertEquals(1, a.intents.size());
        assertTrue(b.intents.isEmpty());
    }

    @Test
    public void onlyReconnectionRestarts() {
        int[] restarts = {0};
        var m = new ConnectivityMonitor(app, new m4_2(new RequestTracker() {
            public void restartRequests() {
                restarts[0]++;
            }
        }, Glide.with(app)));
        // Two broadcasts without a network and then two with one: isConnected tracks each state,
        // but requests restart only once, on the change from disconnected to connected.
        for (int type : new int[] {-1, -1, 1, 1}) {
            network(type);
            receive(3, m, null);
            assertEquals(type > 0, m.isConnected);
        }
        assertEquals(1, restarts[0]);
    }

    @Test
    public void screenState() {
        var t = new ScreenStateTracker();
        receive(5, t, Intent.ACTION_USER_PRESENT);
        assertTrue(t.isUnlocked);
        receive(5, t, Intent.ACTION_SCREEN_OFF);
        assertFalse(t.isUnlocked);
    }

    @Test
    public void adsAreTold() {
        var d = new d9();
        var l = new la();
        receive(6, d, null);
        receive(7, l, null);
        assertEquals(1, d.told);
        assertEquals(3, l.state);
    }

    @Test
    public void networkType() {
        var o = new zn0();
        network(1);
        receive(8, o, null);
        // Type 1 connected gives 2; no active network gives 1.
        assertEquals(2, o.networkType);
        network(-1);
        receive(8, o, null);
        assertEquals(1, o.networkType);
    }

    @Test
    public void measurementLogsAndPostsTriggers() {
        var s = new MeasurementService(new Logger(), new Config(), new WorkScheduler());
        String triggers = "com.google.android.gms.measurement.TRIGGERS_AVAILABLE";
        // The service's own receiver also has to accept a null intent.
        s.receiver.onReceive(app, null);
        receive(2, s, "other");
        receive(2, s, triggers);
        // The second error line comes from one of these broadcasts and must end with "unknown
        // action".
        assertTrue(s.logger.errors.lines.get(1).endsWith("unknown action"));
        s.config.on.add(Flags.TRIGGERS);
        receive(2, s, triggers);
        // With the triggers flag on, the trigger run is posted to the main looper rather than run
        // inline: 0 before idling, 1 after.
        assertEquals(0, s.triggerRuns);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, s.triggerRuns);
        assertEquals(1, s.logger.verbose.lines.size());
    }
}
