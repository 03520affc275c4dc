/*
 * Settings click listener chosen by kind: 0 checks and requests photo access, and any other kind
 * pops the settings screen off the back stack. The permission list depends on the SDK level, each
 * entry is checked, and the fragment's permissionLauncher is started with the whole list.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.solrivo.enhancer.fragments.SettingsFragment;

import androidx.core.content.ContextCompat;

/**
 * Settings clicks. Kind 0: asks for the photo permissions of this SDK level while one is missing,
 * else says they are granted. Kind 1: closes the settings screen.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public PermissionClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // API 34 and up adds partial photo access to the media permissions, API 33 uses
                // the media permissions alone, and older levels use external storage access.
                String[] permissions = Build.VERSION.SDK_INT >= 34
                        ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}
                        : Build.VERSION.SDK_INT >= 33
                        ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                        : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) == PackageManager.PERMISSION_DENIED) {
                        // One denied entry is enough to request the full list again: on API 33
                        // with images granted and video denied, both are requested.
                        fragment.permissionLauncher.launch(permissions);
                        return;
                    }
                }
                fragment.showPermissionGrantedDialog();
                break;
            default:
                NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
