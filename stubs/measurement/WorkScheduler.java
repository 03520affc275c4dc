package measurement;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the measurement worker: posted work runs later on the main looper. */
public final class WorkScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void post(Runnable work) {
        handler.post(work);
    }
}
