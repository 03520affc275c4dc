/*
 * Settings link listener that navigates with the NavController it was given.
 */
package app.listeners;

import android.view.View;

import androidx.navigation.NavController;

import com.solrivo.enhancer.R;

/**
 * Settings links: kind 0 opens the terms of service, kind 1 the privacy policy.
 */
public final class NavClickListener implements View.OnClickListener {
    public final NavController controller;
    public final int kind;

    public NavClickListener(NavController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the terms screen; every other kind, not only 1, goes to the privacy
        // policy.
        controller.navigate(kind == 0 ? R.id.tosFragment : R.id.privacyFragment2);
    }
}
