package androidx.activity.result;

/**
 * Adapter: an activity-result launcher under its short name; launch(input) hands on to the real
 * ActivityResultLauncher.
 */
public final class e_2 {
    public final ActivityResultLauncher launcher;

    public e_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public final void launch(Object input) {
        launcher.launch(input);
    }
}
