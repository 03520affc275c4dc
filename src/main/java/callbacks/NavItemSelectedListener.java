/*
 * Listener whose target and role follow kind: kind 2 expects a NavController and handles
 * bottom-bar selections, and kinds 3 and 4 receive the map of permission names to grants, with a
 * SettingsFragment target for kind 3. Navigation always pops back to the graph's start
 * destination, so each tab switch replaces the previous tab instead of stacking on it.
 */
package callbacks;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import app.handlers.SwitchClickListener;

import com.google.android.material.navigation.NavigationBarView;
import com.solrivo.enhancer.fragments.SettingsFragment;

import java.util.Map;

/**
 * Kind 2: a bottom-bar selection navigates to its destination. Kinds 3 and 4: the answer to a photo
 * permission request, from settings (3) or the welcome screen (4).
 */
public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final Object target;

    public NavItemSelectedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        NavController controller = (NavController) target;
        // Single-top avoids a second copy when the current tab is chosen again, and popping up to
        // the start destination, not inclusive, keeps it as the base of the stack.
        NavOptions options = new NavOptions.Builder().setLaunchSingleTop(true)
                .setPopUpTo(controller.getGraph().getStartDestination(), false).build();
        try {
            controller.navigate(item.getItemId(), null, options);
            return true;
        } catch (IllegalArgumentException e) {
            // An item id the graph does not know makes navigate throw; returning false leaves the
            // item unselected.
            return false;
        }
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        // Nothing goes on while any permission was denied, or when the request was cancelled.
        if (result.isEmpty() || result.containsValue(false)) {
            return;
        }
        switch (kind) {
            case 3:
                ((SettingsFragment) target).showPermissionGrantedDialog();
                break;
            default:
                // The welcome screen's button goes on as it does once the permissions are held.
                new SwitchClickListener(5, target).onClick(null);
        }
    }
}
