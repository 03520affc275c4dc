package measurement;

/** Stand-in for a merged Runnable: kind 27 runs the MeasurementService's triggers work. */
public final class TriggersRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TriggersRunnable(int kind, Object target) {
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
