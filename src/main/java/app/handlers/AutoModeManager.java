/*
 * Holds one AppCompatDelegate, and update asks it to re-evaluate day/night mode, which may
 * recreate the activity when the mode changes.
 */
package app.handlers;

import androidx.appcompat.app.AppCompatDelegate;

/** Re-applies a delegate's automatic day/night mode, e.g. when power saving or the time changes. */
public final class AutoModeManager {
    public final AppCompatDelegate delegate;

    public AutoModeManager(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    public final void update() {
        delegate.applyDayNight();
    }
}
