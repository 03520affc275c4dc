/*
 * Tests the settings screen, reached from the gallery by clicking the settings item in the bottom
 * navigation. One test checks the photo permission row: while permissions are denied, a click
 * requests three permissions and shows no dialog; once they are granted, a click shows an "already
 * granted" dialog that its OK button closes. The other walks from settings to the terms page and
 * back, then to the privacy page and back, and finally closes settings to reach home.
 */
package com.solrivo.enhancer.fragments;

import static com.solrivo.enhancer.Screens.PHOTO_PERMISSIONS;
import static com.solrivo.enhancer.Screens.atGallery;
import static com.solrivo.enhancer.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solrivo.enhancer.MainActivity;
import com.solrivo.enhancer.R;
import com.solrivo.enhancer.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The bottom navigation item is found by the settings destination id, so the menu item and the
     * destination must share that id. idle lets the navigation transaction run before the caller
     * looks at the screen.
     */
    private static MainActivity atSettings() {
        MainActivity activity = atGallery();
        activity.findViewById(R.id.mainBottomNav).findViewById(R.id.settingsFragment).performClick();
        idle();
        return activity;
    }

    /**
     * Returns the class of the fragment currently shown in the home container, which the
     * assertions compare with the expected screen.
     */
    private static Class screen(MainActivity activity) {
        return Screens.shown(activity, R.id.homeContainerView).getClass();
    }

    @Test
    public void photoPermissionIsAskedForWhileMissingThenReportedGrantedUntilOk() {
        MainActivity activity = atSettings();
        // Permissions are denied first so that the click takes the request path rather than the
        // dialog path.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PHOTO_PERMISSIONS);
        activity.findViewById(R.id.settingsPhotoPermissionTv).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(3, request.requestedPermissions.length);
        // The latest dialog is still null, so a denied permission must lead to a request only,
        // with no dialog before it.
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO_PERMISSIONS);
        activity.findViewById(R.id.settingsPhotoPermissionTv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Once the permissions are granted, the same click must show this titled alert instead of
        // a request.
        assertEquals("Permission Already Granted", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void termsAndPrivacyOpenAndGoBackToSettingsAndCloseLeaves() {
        MainActivity activity = atSettings();
        activity.findViewById(R.id.settingsTermsOfServiceTv).performClick();
        idle();
        assertEquals(TOSFragment.class, screen(activity));
        activity.findViewById(R.id.tosGoBackBtn).performClick();
        idle();
        assertEquals(SettingsFragment.class, screen(activity));

        activity.findViewById(R.id.settingsPrivacyPolicyTv).performClick();
        idle();
        assertEquals(PrivacyFragment2.class, screen(activity));
        activity.findViewById(R.id.privacyGoBackBtn).performClick();
        idle();
        assertEquals(SettingsFragment.class, screen(activity));
        // Coming back from the privacy page must leave the bottom navigation visible.
        assertTrue(activity.findViewById(R.id.mainBottomNav).isShown());

        activity.findViewById(R.id.settingsCloseBtnIv).performClick();
        idle();
        assertEquals(HomeFragment.class, screen(activity));
    }
}
