/*
 * Click listener for the result screen, chosen by kind.
 */
package app.listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.solrivo.enhancer.R;
import com.solrivo.enhancer.fragments.ResultFragment;

/**
 * Result screen clicks: 0 home, 1 save, 2 save and share, 3 settings.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final ResultFragment fragment;
    public final int kind;

    public ResultClickListener(ResultFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Pops back to the home destination and keeps it (inclusive is false), dropping
                // every screen above it.
                NavHostFragment.findNavController(fragment).popBackStack(R.id.homeFragment, false);
                break;
            case 1:
            case 2:
                // Both save buttons share one path, and pendingSave records whether sharing
                // follows: true only for kind 2.
                fragment.pendingSave = kind == 2;
                fragment.saveResult();
                break;
            default:
                // Any kind from 3 up opens settings.
                NavHostFragment.findNavController(fragment).navigate(R.id.settingsFragment);
        }
    }
}
