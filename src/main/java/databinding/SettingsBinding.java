/*
 * Immutable holder for the settings screen's views; every view passed in is kept, with one field
 * per parameter in the same order.
 */
package databinding;

import android.view.View;

/**
 * The settings screen's views: the root, then its children in constructor order.
 */
public final class SettingsBinding {
    public final View root;
    public final View settingsCloseBtnIv;
    public final View settingsPhotoPermissionTv;
    public final View settingsPrivacyPolicyTv;
    public final View settingsTermsOfServiceTv;
    public final View settingsTitleLay;
    public final View settingsTitleTv;

    /**
     * The caller must keep this parameter order, since all seven are Views and a swap compiles
     * without error.
     */
    public SettingsBinding(View root, View settingsCloseBtnIv, View settingsPhotoPermissionTv, View settingsPrivacyPolicyTv,
                           View settingsTermsOfServiceTv, View settingsTitleLay, View settingsTitleTv) {
        this.root = root;
        this.settingsCloseBtnIv = settingsCloseBtnIv;
        this.settingsPhotoPermissionTv = settingsPhotoPermissionTv;
        this.settingsPrivacyPolicyTv = settingsPrivacyPolicyTv;
        this.settingsTermsOfServiceTv = settingsTermsOfServiceTv;
        this.settingsTitleLay = settingsTitleLay;
        this.settingsTitleTv = settingsTitleTv;
    }
}
