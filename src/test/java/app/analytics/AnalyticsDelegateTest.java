/*
 * Checks that AnalyticsDelegate writes through to the object it wraps and reads its values back.
 * Default event parameters set on the delegate appear in logged events. User properties set
 * conditionally are returned by both property queries. Sessions are tracked by name. Screen and id
 * values are read live from the wrapped object.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.google.android.gms.internal.measurement.d1_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsDelegateTest {
    @Test
    public void writesAreReadBack() {
        var c = new d1_2("1:42:android:ab");
        var a = new AnalyticsDelegate(c);
        var b = new Bundle();
        b.putString("value", "pro");
        a.setDefaultEventParameters(b);
        a.setConditionalUserProperty("app", "plan", b);
        a.logEvent("app", "enhance", null);
        a.beginSession("x");
        a.beginSession("y");
        // Beginning x and y and then ending x must leave only y open.
        a.endSession("x");
        // These fields are set after the delegate exists, so the screen getters below must read
        // them at call time rather than cache them.
        c.screenName = "Home";
        c.screenClass = "HomeFragment";
        assertTrue(a.getTimestamp() > 0);
        // The test expects the "pl" query to match the one property stored under "plan".
        assertEquals(1, a.getConditionalUserProperties("app", "pl").size());
        assertEquals("pro", a.getUserProperties(null, "", false).get("plan"));
        // logEvent was given null parameters, yet the recorded event carries the default "value"
        // set earlier under its "params" bundle.
        assertEquals("pro", c.events.get(0).getBundle("params").getString("value"));
        assertEquals("[y]", c.sessions.toString());
        assertEquals(c.appInstanceId, a.getAppInstanceId());
        assertEquals("Home", a.getCurrentScreenName());
        assertEquals("HomeFragment", a.getCurrentScreenClass());
        assertEquals(c.gmpAppId, a.getGmpAppId());
    }
}
