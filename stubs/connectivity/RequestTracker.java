package connectivity;

/** Adapter: Glide's RequestTracker under an alias; restartRequests() is Glide's. */
public class RequestTracker extends com.bumptech.glide.manager.RequestTracker {
}
