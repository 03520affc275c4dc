/*
 * Handles clicks for several unrelated views, choosing the branch by the type given at
 * construction and casting target to whatever that branch expects. The branches send dialog button
 * messages, collapse a toolbar action view, open the image gallery, pop the navigation back stack,
 * gate the welcome screen on media permissions and an accepted privacy flag, show a notice, toggle
 * an input mode, or run a navigation menu item. Any type other than 0 through 7 reaches the menu
 * branch, which also casts the clicked view itself.
 */
package app.handlers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import app.enhance.EnhanceDialog;
import com.solrivo.enhancer.R;
import com.solrivo.enhancer.fragments.HomeFragment;
import com.solrivo.enhancer.fragments.PrivacyFragment2;
import com.solrivo.enhancer.fragments.TOSFragment;
import com.solrivo.enhancer.fragments.WelcomeFragment;
import com.google.android.material.datepicker.l_2;

import androidx.core.content.ContextCompat;
import menu.MenuEntry;
import androidx.navigation.Navigation;
import navigation.NavigationItemView;
import navigation.NavigationMenuView;

public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Must match the runtime type of target, since each branch casts target without checking.
     */
    public final int type;
    public final Object target;

    public SwitchClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (type) {
            case 0:
                DialogButtonHandler dialogButtonHandler = (DialogButtonHandler) target;
                Message m = null;
                // Only the positive button has its own message sent; clicks on any other view go
                // straight to the handler message below.
                if (v == dialogButtonHandler.positiveButton && dialogButtonHandler.positiveMessage != null) {
                    // Message.obtain copies the stored message, so the stored one is not consumed
                    // by sending and is still there for the next click.
                    m = Message.obtain(dialogButtonHandler.positiveMessage);
                }
                if (m != null) {
                    m.sendToTarget();
                }
                // The handler gets the dialog after the button's own message
                dialogButtonHandler.handler.obtainMessage(1, dialogButtonHandler.dialog).sendToTarget();
                break;
            case 1:
                Toolbar toolbar = (Toolbar) target;
                // With no expanded action view, the click does nothing.
                toolbar.collapseActionView();
                break;
            case 2:
                // The picked image returns to HomeFragment's activity result callback with request
                // code 1.
                final Intent imageGalleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((HomeFragment) target).startActivityForResult(imageGalleryIntent, 1);
                break;
            case 3: {
                // Same call as case 4, so the privacy and terms screens close the same way. Change
                // them together. The pop goes through the NavController, which keeps its
                // destination (and the bottom bar) in step with the shown screen.
                NavHostFragment.findNavController((PrivacyFragment2) target).popBackStack();
                break;
            }
            case 4: {
                NavHostFragment.findNavController((TOSFragment) target).popBackStack();
                break;
            }
            case 5:
                // The permissions checked depend on the SDK level: 34 and up need the three media
                // permissions including user-selected visual media, 33 needs images and video, and
                // older versions need the external storage pair.
                if (Build.VERSION.SDK_INT >= 34) {
                    // If any one permission is denied the whole set is requested and nothing
                    // navigates on this click; for example, on SDK 34 with images and video
                    // granted but user-selected media denied, all three are requested.
                    if (ContextCompat.checkSelfPermission(((WelcomeFragment) target).getContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED ||
                            ContextCompat.checkSelfPermission(((WelcomeFragment) target).getContext(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_DENIED ||
                            ContextCompat.checkSelfPermission(((WelcomeFragment) target).getContext(), Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_DENIED) {
                        ((WelcomeFragment) target).permissionLauncher.launch(new String[]{
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        });
                    } else if (!PreferenceManager.getDefaultSharedPreferences(((WelcomeFragment) target).getContext()).getBoolean("isPrivacyAccepted", false)) {
                        // With permissions granted, a missing or false isPrivacyAccepted
                        // preference leads to the privacy screen through the view's NavController;
                        // only a true flag takes the welcome-to-bottom-navigation action through
                        // the fragment's own navController.
                        Navigation.findNavController(((WelcomeFragment) target).getView()).navigate(R.id.privacyFragment, null, null);
                    } else {
                        ((WelcomeFragment) target).navController.navigate(R.id.action_welcomeFragment_to_bottomNavFragment, null, null);
                    }
                } else if (Build.VERSION.SDK_INT >= 33) {
                    // On SDK 33 a denial of either images or video requests both.
                    if (ContextCompat.checkSelfPermission(((WelcomeFragment) target).getContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED ||
                            ContextCompat.checkSelfPermission(((WelcomeFragment) target).getContext(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_DENIED) {
                        ((WelcomeFragment) target).permissionLauncher.launch(new String[]{
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO});
                    } else if (!PreferenceManager.getDefaultSharedPreferences(((WelcomeFragment) target).getContext()).getBoolean("isPrivacyAccepted", false)) {
                        // Same privacy gate as for SDK 34 and up.
                        Navigation.findNavController(((WelcomeFragment) target).getView()).navigate(R.id.privacyFragment, null, null);
                    } else {
                        ((WelcomeFragment) target).navController.navigate(R.id.action_welcomeFragment_to_bottomNavFragment, null, null);
                    }
                } else {
                    // Below SDK 33 the check covers write as well as read external storage, and a
                    // denial of either requests both.
                    if (ContextCompat.checkSelfPermission(((WelcomeFragment) target).getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                            ContextCompat.checkSelfPermission(((WelcomeFragment) target).getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        ((WelcomeFragment) target).permissionLauncher.launch(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        });
                    } else if (!PreferenceManager.getDefaultSharedPreferences(((WelcomeFragment) target).getContext()).getBoolean("isPrivacyAccepted", false)) {
                        // Same privacy gate as for the newer SDK levels.
                        Navigation.findNavController(((WelcomeFragment) target).getView()).navigate(R.id.privacyFragment, null, null);
                    } else {
                        ((WelcomeFragment) target).navController.navigate(R.id.action_welcomeFragment_to_bottomNavFragment, null, null);
                    }
                }
                break;
            case 6:
                Toast.makeText(((EnhanceDialog) target).getContext(), "This feature is not enabled yet.", Toast.LENGTH_SHORT).show();
                break;
            case 7:
                final l_2 picker = (l_2) target;
                // Only modes 1 and 2 toggle, so mode 2 calls Q(1); any other q0 value leaves the
                // click without effect.
                int togMode = picker.q0;
                // Switch between the two input modes
                if (togMode == 2) {
                    picker.Q(1);
                } else if (togMode == 1) {
                    picker.Q(2);
                }
                break;
            default:
                // Here the clicked view itself must be a NavigationItemView, besides target being
                // a NavigationMenuView.
                MenuEntry itemData = ((NavigationItemView) v).getItemData();
                NavigationMenuView presenter = (NavigationMenuView) target;
                // When the menu does not report the item action as performed, the item is marked
                // checked directly instead.
                if (!presenter.menu.performItemAction(itemData, presenter.presenter, 0)) {
                    itemData.setChecked(true);
                }
        }
    }
}
