package measurement;

/** Stand-in for the measurement feature flags. */
public enum Flags {
    TRIGGERS
}
