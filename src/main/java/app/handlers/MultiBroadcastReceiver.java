/*
 * Dispatches one broadcast callback to several unrelated owners, choosing the branch by the kind
 * fixed at construction and casting target to the type that branch expects. Most branches hand the
 * intent or the event to the owner and return. The connectivity branch compares the old and new
 * connection state, and the local broadcaster branch fans the intent out to the registered
 * receivers that match it. The network branch reduces the active network to an integer code and
 * reports it through zn0.d. Any kind without its own case, including 2 and the 9 set by the
 * MeasurementService constructor, falls to the measurement branch, which checks the intent and may
 * post trigger work.
 */
package app.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.internal.ads.d9;
import com.google.android.gms.internal.ads.la;
import com.google.android.gms.internal.ads.ns0;
import com.google.android.gms.internal.ads.xm0;
import com.google.android.gms.internal.ads.zn0;
import com.google.android.gms.internal.measurement.fa;
import com.google.android.gms.internal.measurement.m4_2;

import java.util.ArrayList;
import java.util.Map;

import broadcast.LocalBroadcaster;
import connectivity.ConnectivityMonitor;
import measurement.Flags;
import measurement.Logger;
import measurement.MeasurementService;
import measurement.TriggersRunnable;
import measurement.WorkScheduler;
import screen.ScreenStateTracker;
import tracking.IntentTracker;

public final class MultiBroadcastReceiver extends BroadcastReceiver {

    /**
     * Selects the branch in onReceive and must agree with the runtime type of target, because
     * every branch casts target without a check and a mismatch throws ClassCastException.
     */
    public final int kind;

    public final Object target;

    public MultiBroadcastReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same effect as the other two-argument constructor with the arguments in the other order;
     * both store kind and target as given.
     */
    public MultiBroadcastReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 9, which has no case of its own and so reaches the default measurement branch.
     */
    public MultiBroadcastReceiver(MeasurementService target) {
        this.kind = 9;
        this.target = target;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {

        // Only the network branch writes this. It starts at 0 and keeps that value when there is
        // no connectivity manager or no network info.
        int networkType = 0;

        switch (kind) {
            // Kind 0 forwards every broadcast to AutoModeManager.update without reading the
            // intent.
            case 0: {
                ((AutoModeManager) target).update();
                break;
            }
            case 1:
                // A null intent is dropped rather than passed to the tracker.
                if (intent != null) {
                    ((IntentTracker) target).onIntent(intent);
                }
                break;
            case 3: {
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) target;
                // Reading the old value before recomputing lets the branch act only on a change,
                // so repeated broadcasts with the same state do nothing.
                boolean wasConnected = ((ConnectivityMonitor) target).isConnected;
                ((ConnectivityMonitor) target).isConnected = ConnectivityMonitor.checkConnected(context);
                if (wasConnected != ((ConnectivityMonitor) target).isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + ((ConnectivityMonitor) target).isConnected);
                    }
                    m4_2 connectivityListener = connectivityMonitor.listener;
                    // Only the change to connected restarts requests; losing the connection is
                    // logged but triggers nothing else.
                    if (((ConnectivityMonitor) target).isConnected) {
                        com.bumptech.glide.RequestManager lock = connectivityListener.t;
                        // The restart runs while holding the listener's t object as a lock, so it
                        // is serialized with other code that synchronizes on that same object.
                        synchronized (lock) {
                            connectivityListener.s.restartRequests();
                        }
                    }
                }
                break;
            }
            case 4: {
                LocalBroadcaster broadcaster = (LocalBroadcaster) target;
                synchronized (broadcaster) {
                    // Matching receivers are collected first and dispatched afterwards, so no
                    // receiver runs while the map is being iterated; a receiver that changed the
                    // map from this thread would otherwise make the iteration throw
                    // ConcurrentModificationException.
                    ArrayList<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
                    for (Map.Entry<BroadcastReceiver, IntentFilter> entry : ((Map<BroadcastReceiver, IntentFilter>) broadcaster.receivers).entrySet()) {
                        if (entry.getValue().hasAction(intent.getAction())) {
                            receivers.add(entry.getKey());
                        }
                    }
                    // Dispatch stays inside the lock on the broadcaster, so other threads that
                    // synchronize on it wait until every matching receiver has run.
                    int size = receivers.size();
                    for (int i = 0; i < size; i++) {
                        ((BroadcastReceiver) receivers.get(i)).onReceive(context, intent);
                    }
                }
                break;
            }
            case 5:
                // Only these two actions change the flag, and any other action leaves isUnlocked
                // as it was. For example, screen off followed by screen on keeps it false until
                // the user-present broadcast arrives.
                if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    ((ScreenStateTracker) target).isUnlocked = true;
                } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    ((ScreenStateTracker) target).isUnlocked = false;
                }
                break;
            case 6: {
                d9 owner = (d9) target;
                Handler handler = d9.D;
                owner.d();
                break;
            }
            case 7: {
                la owner = (la) target;
                int state = la.G;
                owner.c(3);
                break;
            }
            case 8: {
                // Map the active network to a type code
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = null;
                // A missing connectivity service yields code 0.
                if (connectivityManager == null) {
                    networkType = 0;
                } else {
                    boolean infoAvailable = true;
                    // getActiveNetworkInfo can throw SecurityException without the network state
                    // permission; that case also yields 0 instead of failing the receiver.
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        // Network info isn't available.
                        infoAvailable = false;
                    }
                    if (!infoAvailable) {
                        networkType = 0;
                    } else if (networkInfo != null && networkInfo.isConnected()) {
                        // Connected networks map by transport: Wi-Fi gives 2, WiMAX 5, Ethernet 7,
                        // mobile types go by subtype, and any other type such as Bluetooth gives
                        // 8.
                        switch (networkInfo.getType()) {
                            case ConnectivityManager.TYPE_WIFI:
                                networkType = 2;
                                break;
                            case ConnectivityManager.TYPE_WIMAX:
                                networkType = 5;
                                break;
                            case ConnectivityManager.TYPE_ETHERNET:
                                networkType = 7;
                                break;
                            case ConnectivityManager.TYPE_MOBILE:
                            case ConnectivityManager.TYPE_MOBILE_DUN:
                            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                // GPRS or EDGE give 3, the listed UMTS, CDMA, EVDO, HSPA and
                                // similar subtypes 4, LTE 5, IWLAN 2 like Wi-Fi, and any unlisted
                                // subtype 6.
                                switch (networkInfo.getSubtype()) {
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                        networkType = 3;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                        networkType = 4;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_LTE:
                                        networkType = 5;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                                        networkType = 2;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_NR:
                                        // NR yields 9 only when ns0.a is at least 29; below that
                                        // it yields 0, the same code as unavailable info.
                                        if (ns0.a >= 29) {
                                            networkType = 9;
                                            break;
                                        } else {
                                            networkType = 0;
                                            break;
                                        }
                                    default:
                                        networkType = 6;
                                        break;
                                }
                                break;
                            default:
                                networkType = 8;
                                break;
                        }
                    } else {
                        // No active network, or one that is not connected, yields 1.
                        networkType = 1;
                    }
                }

                // Code 5, from LTE or WiMAX, takes a second path when ns0.a is at least 31; every
                // other code, and 5 below that threshold, is reported directly, so Wi-Fi ends in
                // zn0.d(2, target).
                if (ns0.a >= 31 && networkType == 5) {
                    zn0 zn0Target = (zn0) target;
                    TelephonyManager telephonyManager;
                    // If the telephony service lookup throws, the branch still reports 5 and
                    // leaves the switch.
                    try {
                        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    } catch (RuntimeException e) {
                        zn0.d(5, zn0Target);
                        break;
                    }
                    // Dereferences the service, so a null lookup result throws
                    // NullPointerException here before the callback is built.
                    telephonyManager.getClass();
                    try {
                        // Registers an xm0 built on the zn0 with the main executor and unregisters
                        // it at once; success makes no zn0.d call here, while a RuntimeException
                        // from either call reports 5.
                        xm0 callback = new xm0(zn0Target);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        zn0.d(5, zn0Target);
                    }
                } else {
                    zn0.d(networkType, (zn0) target);
                }
                break;
            }
            default: {
                Logger logger;
                // A null intent and a null action are each logged as errors and otherwise ignored.
                if (intent == null) {
                    logger = ((MeasurementService) target).logger;
                    MeasurementService.checkReady(logger);
                    logger.errors.log("App receiver called with null intent");
                } else {
                    final String action = intent.getAction();
                    if (action == null) {
                        logger = ((MeasurementService) target).logger;
                        MeasurementService.checkReady(logger);
                        logger.errors.log("App receiver called with null action");
                    } else {
                        // Only this action does work; any other action is logged as unknown.
                        if ("com.google.android.gms.measurement.TRIGGERS_AVAILABLE".equals(action)) {
                            fa.a();
                            // With the TRIGGERS flag off the broadcast returns silently, before
                            // any logging.
                            if (!((MeasurementService) target).config.isEnabled(null, Flags.TRIGGERS)) {
                                return;
                            }
                            logger = ((MeasurementService) target).logger;
                            MeasurementService.checkReady(logger);
                            logger.verbose.log("App receiver notified triggers are available");
                            WorkScheduler scheduler = ((MeasurementService) target).scheduler;
                            MeasurementService.checkReady(scheduler);
                            // The trigger work goes to the scheduler's post as a TriggersRunnable
                            // built with 27 and the service; each logger or scheduler is first
                            // passed to MeasurementService.checkReady.
                            scheduler.post(new TriggersRunnable(27, (MeasurementService) target));
                        } else {
                            logger = ((MeasurementService) target).logger;
                            MeasurementService.checkReady(logger);
                            logger.errors.log("App receiver called with unknown action");
                        }
                    }
                }
                break;
            }
        }
    }
}
