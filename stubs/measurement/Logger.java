package measurement;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the measurement logger: each channel keeps what was logged to it. */
public final class Logger {
    public final Channel errors = new Channel();
    public final Channel verbose = new Channel();

    public static final class Channel {
        public final List<String> lines = new ArrayList<>();

        public final void log(String message) {
            lines.add(message);
        }
    }
}
