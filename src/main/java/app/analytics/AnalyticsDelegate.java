/*
 * Implements AnalyticsService by forwarding every call to one d1_2 client that is fixed at
 * construction. Reads that return a long, list, map or int call a client method directly and
 * return its value. The instance-id getter and the three screen and app-id getters go through
 * MeasurementUtils.fetchString with a fresh q0_2 on each call. Each write or session call wraps
 * its arguments in a new task object and passes it to the client's f method. No state exists
 * besides the client field.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.q0_2;

import common.MeasurementUtils;

import java.util.List;
import java.util.Map;

import service.AnalyticsService;

public final class AnalyticsDelegate implements AnalyticsService {
    /**
     * Every method uses this client, and because the field is final it cannot be swapped after
     * construction.
     */
    public final d1_2 delegate;

    public AnalyticsDelegate(d1_2 measurementClient) {
        this.delegate = measurementClient;
    }

    @Override // service.AnalyticsService
    public final long getTimestamp() {
        return this.delegate.b();
    }

    @Override // service.AnalyticsService
    public final String getAppInstanceId() {
        d1_2 client = this.delegate;
        // getClass() throws NullPointerException when the delegate is null, so the call fails
        // before fetchString runs.
        client.getClass();
        // Differs from the other string getters in its int argument (0) and in passing 50L where
        // they pass 500L.
        return MeasurementUtils.fetchString(client, new q0_2(), 0, 50L);
    }

    @Override // service.AnalyticsService
    public final void setDefaultEventParameters(Bundle bundle) {
        d1_2 client = this.delegate;
        client.getClass();
        client.f(new f1_2(client, bundle, 0));
    }

    @Override // service.AnalyticsService
    public final List getConditionalUserProperties(String origin, String name) {
        return this.delegate.d(origin, name);
    }

    @Override // service.AnalyticsService
    public final void setConditionalUserProperty(String origin, String name, Bundle bundle) {
        d1_2 client = this.delegate;
        client.getClass();
        client.f(new h1_2(client, origin, name, bundle, 1));
    }

    @Override // service.AnalyticsService
    public final String getCurrentScreenClass() {
        d1_2 client = this.delegate;
        client.getClass();
        // The screen-class, screen-name and app-id getters make the same call and differ only in
        // the int argument: 2, 1 and 4.
        return MeasurementUtils.fetchString(client, new q0_2(), 2, 500L);
    }

    @Override // service.AnalyticsService
    public final String getCurrentScreenName() {
        d1_2 client = this.delegate;
        client.getClass();
        return MeasurementUtils.fetchString(client, new q0_2(), 1, 500L);
    }

    @Override // service.AnalyticsService
    public final String getGmpAppId() {
        d1_2 client = this.delegate;
        client.getClass();
        return MeasurementUtils.fetchString(client, new q0_2(), 4, 500L);
    }

    @Override // service.AnalyticsService
    public final Map getUserProperties(String origin, String name, boolean flag) {
        return this.delegate.e(origin, name, flag);
    }

    @Override // service.AnalyticsService
    public final void logEvent(String origin, String name, Bundle bundle) {
        d1_2 client = this.delegate;
        client.getClass();
        client.f(new p1_2(client, origin, name, bundle));
    }

    @Override // service.AnalyticsService
    public final int getMaxUserProperties(String value) {
        return this.delegate.a(value);
    }

    @Override // service.AnalyticsService
    public final void endSession(String value) {
        d1_2 client = this.delegate;
        client.getClass();
        // endSession and beginSession build the same j1_2 task and differ only in its last
        // argument, 0 here and 1 below.
        client.f(new j1_2(client, value, 0));
    }

    @Override // service.AnalyticsService
    public final void beginSession(String value) {
        d1_2 client = this.delegate;
        client.getClass();
        client.f(new j1_2(client, value, 1));
    }
}
