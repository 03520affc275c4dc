/*
 * Handler on a looper the caller chooses, with one helper that turns a java.util.Timer into a
 * periodic poster.
 */
package app.handlers;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Handler of the enhance dialog's looper. repeat lets a Timer pace a task while the task itself
 * runs on this handler's thread, where it may touch the dialog's views.
 */
public final class ProgressHandler extends Handler {

    public ProgressHandler(Object dialog, Looper looper, int kind) {
        super(looper);
    }

    /**
     * Posts task every periodMs until the task cancels the timer.
     */
    public final void repeat(Timer timer, final Runnable task, long periodMs) {
        // The first post comes after one period, not at once: with periodMs 200 the task runs near
        // 200, 400 and 600 ms, and the timer's thread keeps running until the timer is cancelled.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                post(task);
            }
        }, periodMs, periodMs);
    }
}
