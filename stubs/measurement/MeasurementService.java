package measurement;

import app.handlers.MultiBroadcastReceiver;

/**
 * Stand-in for the measurement service: its logger, config and scheduler, the app receiver built
 * over it (kind 9), and the triggers work, which counts its runs.
 */
public final class MeasurementService {
    public final Logger logger;
    public final Config config;
    public final WorkScheduler scheduler;
    public final MultiBroadcastReceiver receiver;
    public int triggerRuns;

    public MeasurementService(Logger logger, Config config, WorkScheduler scheduler) {
        this.logger = logger;
        this.config = config;
        this.scheduler = scheduler;
        this.receiver = new MultiBroadcastReceiver(this);
    }

    public static void checkReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public final void runTriggers() {
        triggerRuns++;
    }
}
