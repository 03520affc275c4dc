package h4;

/**
 * Stand-in for an ad load error: its code and message.
 */
public final class l_2 {
    public final int code;
    public final String message;

    public l_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
