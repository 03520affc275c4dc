package adsclient;

/**
 * Stand-in for a full-screen content callback: runs the given task when the ad is dismissed.
 */
public final class ContentCallbackAdapter {
    public final Runnable onDismissed;

    public ContentCallbackAdapter(Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    public final void onAdDismissed() {
        onDismissed.run();
    }
}
