/*
 * Shared test helpers that reach the gallery tab the way a user does: privacy accepted, photo
 * permissions granted, activity started and "let go" tapped. They also give access to a navigation
 * host's controller, fragment manager and shown screen, and run the main looper until background
 * work settles.
 */
package com.solrivo.enhancer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: the app started as a person starts it, and waits for its background work.
 */
public final class Screens {
    /**
     * The photo read permissions that atGallery grants before the activity starts.
     */
    public static final String[] PHOTO_PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    public static NavController nav(MainActivity activity, int hostId) {
        return Navigation.findNavController(activity, hostId);
    }

    /** The fragment manager of a navigation host's screens. */
    public static FragmentManager host(MainActivity activity, int hostId) {
        View hostView = ((ViewGroup) activity.findViewById(hostId)).getChildAt(0);
        // The host view's first child belongs to the host fragment, and the screens live in that
        // fragment's child manager.
        return FragmentManager.findFragment(hostView).getChildFragmentManager();
    }

    /** The screen a navigation host shows. */
    public static Fragment shown(MainActivity activity, int hostId) {
        // The navigation host marks its current screen as the primary navigation fragment.
        return host(activity, hostId).getPrimaryNavigationFragment();
    }

    /** Privacy accepted, photos allowed, "let go" tapped: the gallery tab. */
    public static MainActivity atGallery() {
        // commit() writes synchronously, so the activity sees the privacy flag as soon as it
        // starts.
        prefs().edit().putBoolean("isPrivacyAccepted", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO_PERMISSIONS);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.letGoBtn).performClick();
        // The tap navigates through a fragment transaction, so the looper must run before the
        // gallery exists.
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds, for up to 30 seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        // Each pass advances looper time by 50 ms and also sleeps 20 ms of real time, so that
        // background threads can finish and post back.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // After 30 seconds the loop ends either way, and this assertion turns a timeout into a
        // test failure.
        assertTrue(condition.getAsBoolean());
    }
}
