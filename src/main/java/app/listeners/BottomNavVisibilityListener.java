/*
 * Runs on every NavController destination change and shows or hides the fragment's bottom bar.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;
import com.solrivo.enhancer.fragments.BottomNavFragment;

/**
 * Shows the bottom bar on the destinations it has a tab for and hides it elsewhere.
 */
public final class BottomNavVisibilityListener implements NavController.OnDestinationChangedListener {
    public final BottomNavFragment fragment;

    public BottomNavVisibilityListener(BottomNavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        View bar = (View) fragment.binding.bottomNav;
        // A destination counts as a tab when the bar's menu holds an item with the same id, so
        // menu item ids must equal the navigation graph's destination ids.
        boolean isTab = ((NavigationBarView) bar).getMenu().findItem(destination.getId()) != null;
        // GONE rather than INVISIBLE, so the hidden bar also gives up its space.
        bar.setVisibility(isTab ? View.VISIBLE : View.GONE);
    }
}
