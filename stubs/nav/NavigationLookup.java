package nav;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Adapter: finds the NavController of a view, handing on to Navigation.findNavController.
 */
public final class NavigationLookup {
    private NavigationLookup() {
    }

    public static NavController find(View view) {
        return Navigation.findNavController(view);
    }
}
