/*
 * Starts MainActivity with a local prediction server running and checks that a fresh start shows
 * the welcome screen with its "let go" button. It prints the screen's resource name and the
 * predictions URL property, then stops the server.
 */
package com.solrivo.enhancer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import predictions.PredictionServer;

/**
 * The app's start: MainActivity with the local prediction server, reporting the screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheWelcomeScreen() {
        PredictionServer server = PredictionServer.start();
        // The finally block stops the server even when an assertion fails, so later tests can
        // start their own.
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            assertNotNull(activity.findViewById(R.id.letGoBtn));
            // No preferences are set, so the first screen of the main navigation host must be the
            // welcome screen.
            int screen = Navigation.findNavController(activity, R.id.mainContainerView).getCurrentDestination().getId();
            assertEquals(R.id.welcomeFragment, screen);
            System.out.println("MainActivity shows: " + activity.getResources().getResourceEntryName(screen)
                    + " (predictions served at " + System.getProperty("enhancer.predictions.url") + ")");
        } finally {
            server.stop();
        }
    }
}
