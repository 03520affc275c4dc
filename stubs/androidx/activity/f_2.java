package androidx.activity;

import measurement.MeasurementService;

/** Stand-in for a merged Runnable: kind 27 runs the MeasurementService's triggers work. */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind != 27) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        ((MeasurementService) target).runTriggers();
    }
}
