/*
 * Menu listener for features that are turned off; it shows a short toast in the fragment's
 * context.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * A menu item whose feature is not available: it says so and consumes the click.
 */
public final class DisabledFeatureClickListener implements MenuItem.OnMenuItemClickListener {
    public final Fragment fragment;

    public DisabledFeatureClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Toast.makeText(fragment.getContext(), "This feature is not enabled yet.", Toast.LENGTH_SHORT).show();
        // Returning true marks the click as handled, so no other menu handling runs for this item.
        return true;
    }
}
