/*
 * Click listener that records the privacy acceptance and navigates on; owner must be a
 * PrivacyFragment.
 */
package app.listeners;

import android.preference.PreferenceManager;
import android.view.View;

import com.solrivo.enhancer.R;
import com.solrivo.enhancer.fragments.PrivacyFragment;

/**
 * Kind 2: the privacy screen's "continue" stores the acceptance and goes to the bottom-navigation
 * screen.
 */
public final class PrivacyAcceptedClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final View view;

    public PrivacyAcceptedClickListener(Object owner, int kind, View view) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        PrivacyFragment fragment = (PrivacyFragment) owner;
        // The flag goes to the default shared preferences; apply writes to disk in the background,
        // while the in-memory value is visible at once.
        PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).edit().putBoolean("isPrivacyAccepted", true).apply();
        fragment.navController.navigate(R.id.bottomNavFragment);
    }
}
