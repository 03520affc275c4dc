package adrequest;

import requests.AdLoadRequestBuilder;

/**
 * Stand-in for an ad request built by an AdLoadRequestBuilder.
 */
public final class AdLoadRequest {
    public final AdLoadRequestBuilder builder;

    public AdLoadRequest(AdLoadRequestBuilder builder) {
        this.builder = builder;
    }
}
