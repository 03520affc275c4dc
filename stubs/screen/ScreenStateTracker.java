package screen;

/** Stand-in for a screen state tracker: isUnlocked follows USER_PRESENT and SCREEN_OFF. */
public final class ScreenStateTracker {
    public boolean isUnlocked;
}
