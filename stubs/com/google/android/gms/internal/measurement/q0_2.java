package com.google.android.gms.internal.measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Stand-in for a result receiver: a(answer) hands an answer over, b(wait) waits up to wait ms for it (null if none came). */
public final class q0_2 {
    private final CountDownLatch received = new CountDownLatch(1);
    private volatile String answer;

    public final void a(String answer) {
        this.answer = answer;
        received.countDown();
    }

    public final String b(long waitMillis) {
        try {
            received.await(waitMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return answer;
    }
}
