/*
 * Click listener and Runnable whose target follows kind: kind 0 expects a PrivacyFragment and any
 * other kind an EnhanceDialog. For the dialog, onClick either hands this object to the rewarded ad
 * or calls run at once, and run does the upload.
 */
package app.listeners;

import android.view.View;

import app.enhance.EnhanceDialog;

import com.solrivo.enhancer.fragments.PrivacyFragment;

/**
 * Kind 0: the privacy screen's "refuse" leaves the app. Kind 1: the enhance dialog's "continue
 * with ad" shows the rewarded ad, if one is loaded, and uploads once the reward is earned (run);
 * without an ad it uploads at once, within the free uses.
 */
public final class ClickDispatcher implements View.OnClickListener, Runnable {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((PrivacyFragment) target).getActivity().finish();
                break;
            default:
                EnhanceDialog dialog = (EnhanceDialog) target;
                if (dialog.rewardedAd != null) {
                    // The ad is shown over the dialog's activity, and this object is handed over
                    // so that run can follow the reward.
                    dialog.rewardedAd.show(dialog.requireActivity(), this);
                } else {
                    run();
                }
        }
    }

    /**
     * Uploads the dialog's image, showing the progress views in place of the buttons.
     */
    @Override
    public final void run() {
        EnhanceDialog dialog = (EnhanceDialog) target;
        // Hiding the buttons before the upload keeps a second tap from starting another upload.
        dialog.buttonLayout.setVisibility(View.GONE);
        dialog.progressLayout.setVisibility(View.VISIBLE);
        dialog.uploadImage();
    }
}
