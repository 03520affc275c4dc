/*
 * Holds final references to a list, settings, an HTTP client and a content resolver given at
 * construction; loading the class also constructs a DefaultService whose instance is discarded.
 */
package app.resolver;

import android.content.ContentResolver;

import java.util.List;

import app.net.HttpClient;
import app.service.DefaultService;

public final class ResolverHolder {

    static {
        new DefaultService();
    }

    public final List items;
    public final Settings settings;
    public final HttpClient client;
    public final ContentResolver resolver;

    public ResolverHolder(List items, Settings settings, HttpClient client, ContentResolver resolver) {
        this.settings = settings;
        this.client = client;
        this.resolver = resolver;
        this.items = items;
    }

}
