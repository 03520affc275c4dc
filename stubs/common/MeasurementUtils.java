package common;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.q0_2;

/** Stand-in helper: asks the client, on its worker, for the string selector names, waiting up to waitMillis. */
public final class MeasurementUtils {
    public static String fetchString(d1_2 client, q0_2 receiver, int selector, long waitMillis) {
        client.f(() -> receiver.a(client.string(selector)));
        return receiver.b(waitMillis);
    }
}
