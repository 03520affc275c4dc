package tracking;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the navigation-UI listener that marks the bar item of each destination reached.
 * It holds the bar weakly and leaves the controller once the bar is gone.
 */
public final class NavBarSelectionListener implements NavController.OnDestinationChangedListener {
    public final WeakReference<NavigationBarView> bar;
    public final NavController controller;

    public NavBarSelectionListener(WeakReference<NavigationBarView> bar, NavController controller) {
        this.bar = bar;
        this.controller = controller;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        NavigationBarView view = bar.get();
        if (view == null) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        // Only the item whose id equals this destination's id is checked; NavigationUI also checks
        // an item matching any parent graph of the destination.
        MenuItem item = view.getMenu().findItem(destination.getId());
        if (item != null) {
            item.setChecked(true);
        }
    }
}
