package service;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Stand-in for the analytics service interface: writes and reads of the measurement client. */
public interface AnalyticsService {
    long getTimestamp();

    String getAppInstanceId();

    void setDefaultEventParameters(Bundle bundle);

    List getConditionalUserProperties(String origin, String name);

    void setConditionalUserProperty(String origin, String name, Bundle bundle);

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getGmpAppId();

    Map getUserProperties(String origin, String name, boolean flag);

    void logEvent(String origin, String name, Bundle bundle);

    int getMaxUserProperties(String value);

    void endSession(String value);

    void beginSession(String value);
}
