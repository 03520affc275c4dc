/*
 * Holds one object for a progress task to reach later; nothing is done with it here.
 */
package app.listeners;

/**
 * Target of the "Fetching Results" bar: the enhance dialog whose prediction succeeded.
 */
public final class ResultListener {
    public final Object target;

    public ResultListener(Object target) {
        this.target = target;
    }
}
