package requests;

/**
 * Stand-in for an ad request builder; kind is the value its callers pass.
 */
public final class AdLoadRequestBuilder {
    public final int kind;

    public AdLoadRequestBuilder(int kind) {
        this.kind = kind;
    }
}
