package app.listeners;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.b0_2;

/**
 * A menu item whose feature is not available: it says so and consumes the click.
 */
public final class DisabledFeatureClickListener implements MenuItem.OnMenuItemClickListener {
    public final b0_2 fragment;

    public DisabledFeatureClickListener(b0_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Toast.makeText(fragment.k(), "This feature is not enabled yet.", Toast.LENGTH_SHORT).show();
        return true;
    }
}
