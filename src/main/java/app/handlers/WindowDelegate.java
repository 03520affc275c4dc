/*
 * The three calls the intercepting layout makes on its window owner: key dispatch, panel lookup by
 * feature id, and panel closing.
 */
package app.handlers;

import android.view.KeyEvent;

/** The window owner behind TouchInterceptFrameLayout: it sees keys first and closes its panels. */
public interface WindowDelegate {
    boolean dispatchKeyEvent(KeyEvent event);

    Object getPanel(int featureId);

    void closePanel(Object panel, boolean doCallback);
}
