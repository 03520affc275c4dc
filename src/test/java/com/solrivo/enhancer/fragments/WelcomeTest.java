/*
 * Tests the first-run flow in the main container. The letGo button asks for the photo permissions,
 * stays on welcome if one is denied, goes on to privacy once they are granted, and goes straight
 * to the bottom navigation once privacy is accepted. On the privacy screen, continue stores the
 * acceptance and refuse finishes the activity; opened from settings, it hides its lock and
 * buttons. With five recorded successes, a fresh activity shows the rating dialog, and only Rate
 * marks the app as rated.
 */
package com.solrivo.enhancer.fragments;

import static com.solrivo.enhancer.Screens.PHOTO_PERMISSIONS;
import static com.solrivo.enhancer.Screens.idle;
import static com.solrivo.enhancer.Screens.nav;
import static com.solrivo.enhancer.Screens.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import com.solrivo.enhancer.MainActivity;
import com.solrivo.enhancer.R;
import com.solrivo.enhancer.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import rating.RatingDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /**
     * Requires the last request to be exactly PHOTO_PERMISSIONS, order included, then feeds the
     * results straight to the activity. The first and third permissions get 0 (PERMISSION_GRANTED)
     * and the second gets grant, so -1 (PERMISSION_DENIED) denies only that one. The fixed
     * three-entry array assumes PHOTO_PERMISSIONS has three entries.
     */
    private static void answer(MainActivity activity, int grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PHOTO_PERMISSIONS, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, grant, 0});
        idle();
    }

    @Test
    public void letGoAsksForPhotosThenOpensPrivacyThenTheBar() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.letGoBtn).performClick();
        answer(activity, -1);
        assertEquals(R.id.welcomeFragment, nav(activity, R.id.mainContainerView).getCurrentDestination().getId());
        activity.findViewById(R.id.letGoBtn).performClick();
        // The shadow grant comes before the answer, so any check the activity makes after the
        // result also sees the permissions as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO_PERMISSIONS);
        answer(activity, 0);
        assertEquals(R.id.privacyFragment, nav(activity, R.id.mainContainerView).getCurrentDestination().getId());

        // commit writes synchronously, so the new activity created next reads the acceptance. The
        // permissions are still granted from above, so the click needs no answer and goes straight
        // on to the bottom navigation.
        prefs().edit().putBoolean("isPrivacyAccepted", true).commit();
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.letGoBtn).performClick();
        idle();
        assertEquals(R.id.bottomNavFragment, nav(activity, R.id.mainContainerView).getCurrentDestination().getId());
    }

    @Test
    public void privacyContinueStoresAcceptanceAndRefuseLeaves() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        nav(activity, R.id.mainContainerView).navigate(R.id.privacyFragment);
        idle();
        activity.findViewById(R.id.privacyContinueBtn).performClick();
        idle();
        assertTrue(prefs().getBoolean("isPrivacyAccepted", false));
        assertEquals(R.id.bottomNavFragment, nav(activity, R.id.mainContainerView).getCurrentDestination().getId());

        nav(activity, R.id.mainContainerView).navigate(R.id.privacyFragment);
        idle();
        activity.findViewById(R.id.privacyRefuseBtn).performClick();
        // Refusing must finish the activity; no idle is needed before checking.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyFromSettingsHidesLockAndButtons() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Bundle args = new Bundle();
        // With SETTINGS_PRIVACY set, all three views must be GONE, not merely invisible.
        args.putBoolean("SETTINGS_PRIVACY", true);
        nav(activity, R.id.mainContainerView).navigate(R.id.privacyFragment, args);
        idle();
        for (int id : new int[]{R.id.privacyLockIv, R.id.privacyContinueBtn, R.id.privacyRefuseBtn}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void ratingPromptStoresTheRatingOnlyWhenRated() {
        // Five successes make setupActivity show the dialog tagged rating_dialog in the main
        // container's fragment manager.
        prefs().edit().putInt("enhancer_numSuccess", 5).commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RatingDialog dialog = (RatingDialog) Screens.host(activity, R.id.mainContainerView).findFragmentByTag("rating_dialog");
        dialog.requireDialog().findViewById(R.id.ratingLaterBtn).performClick();
        idle();
        // Later must store nothing and remove the dialog, which is why a fresh activity shows it
        // again below.
        assertFalse(prefs().getBoolean("enhancer_alreadyRated", false));
        assertFalse(dialog.isAdded());

        activity = Robolectric.setupActivity(MainActivity.class);
        dialog = (RatingDialog) Screens.host(activity, R.id.mainContainerView).findFragmentByTag("rating_dialog");
        dialog.requireDialog().findViewById(R.id.ratingRateBtn).performClick();
        idle();
        // Only Rate stores enhancer_alreadyRated as true.
        assertTrue(prefs().getBoolean("enhancer_alreadyRated", false));
        assertFalse(dialog.isAdded());
    }
}
