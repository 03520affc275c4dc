package l2;

import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * Adapter: Volley's RequestQueue under its short name; a(request) is add.
 */
public final class l_2 extends RequestQueue {

    public l_2(File cacheDir, Network network) {
        super(new DiskBasedCache(cacheDir), network);
    }

    public final Request a(Request request) {
        return add(request);
    }
}
