/*
 * Immutable holder of a root view and three children. Which views first, second and third hold
 * depends on the calling screen, so callers must pass them in that screen's order.
 */
package bindings;

import android.view.View;

/**
 * Views of a screen with a root and three looked-up children, in the order of its caller: the
 * gallery (kind 1: title, open-gallery text, grid) or the privacy screen (kind 2: continue, lock
 * image, refuse).
 */
public final class HomeFragmentBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;

    public HomeFragmentBinding(View root, View first, View second, View third, View fourth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
