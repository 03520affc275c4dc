package measurement;

import java.util.EnumSet;
import java.util.Set;

/** Stand-in for the measurement config: the flags switched on, for every app id. */
public final class Config {
    public final Set<Flags> on = EnumSet.noneOf(Flags.class);

    public final boolean isEnabled(String appId, Flags flag) {
        return on.contains(flag);
    }
}
