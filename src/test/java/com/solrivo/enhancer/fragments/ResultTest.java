/*
 * Drives the result screen end to end under Robolectric against a local prediction server. setUp
 * writes a blank 40x30 PNG to the cache directory and posts the same image as a base64 data URI.
 * It polls the prediction until it has succeeded, then opens the result destination with the file
 * path and the prediction's output as arguments, and waits for the fragment's bitmap. Each test
 * then checks one path: slider clipping, saving without an ad, sharing after an ad, and leaving
 * through home or settings. tearDown clears the static ad-failure flag and stops the server, so no
 * test leaks either into the next.
 */
package com.solrivo.enhancer.fragments;

import static com.solrivo.enhancer.Screens.atGallery;
import static com.solrivo.enhancer.Screens.idle;
import static com.solrivo.enhancer.Screens.nav;
import static com.solrivo.enhancer.Screens.prefs;
import static com.solrivo.enhancer.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.SeekBar;

import com.google.android.gms.ads.MobileAds;
import com.solrivo.enhancer.MainActivity;
import com.solrivo.enhancer.R;
import com.solrivo.enhancer.Screens;

import interstitial.FullScreenAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import predictions.PredictionServer;

/** The result screen of a 40x30 photo that the local server enhanced. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    private PredictionServer server;
    private MainActivity activity;
    private ResultFragment result;

    /**
     * Sends one request with the fixed token header, writing a UTF-8 body only when one is given,
     * and returns the whole response body. A status of 400 or above makes getInputStream throw,
     * which fails setUp.
     */
    private static String call(String method, String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Token test");
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Extracts a string value by regex over the whole text. Because the leading .* is greedy, the
     * last "name":"value" pair wins: {"id":"p1","status":"starting"} with id gives p1. If nothing
     * matches, replaceAll returns the JSON unchanged. Since . stops at line breaks, only
     * single-line JSON with no escaped quotes in the value works.
     */
    private static String field(String json, String name) {
        return json.replaceAll(".*\"" + name + "\":\"([^\"]*)\".*", "$1");
    }

    @Before
    public void setUp() throws Exception {
        server = PredictionServer.start();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // This file is the original image; only its path travels to the fragment, under
        // OriginalBitmap.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A second in-memory copy of the same PNG becomes the request's data URI.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        String api = System.getProperty("enhancer.predictions.url");
        String id = field(call("POST", api, "{\"version\":\"v\",\"input\":{\"img\":\"data:image/png;base64,"
                + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}}"), "id");
        // Starting from an empty string forces at least one GET. The loop ends on the first
        // response whose text contains succeeded anywhere, with no delay between calls.
        String prediction = "";
        while (!prediction.contains("succeeded")) {
            prediction = call("GET", api + "/" + id, null);
        }
        activity = atGallery();
        Bundle args = new Bundle();
        args.putString("OriginalBitmap", file.getPath());
        // EditedBitmap receives the output string taken from the finished prediction.
        args.putString("EditedBitmap", field(prediction, "output"));
        nav(activity, R.id.homeContainerView).navigate(R.id.resultFragment, args);
        idle();
        result = (ResultFragment) Screens.shown(activity, R.id.homeContainerView);
        // The bitmap field is filled after navigation returns, so every test starts only once it
        // is non-null.
        waitFor(() -> result.bitmap != null);
    }

    @After
    public void tearDown() {
        // loadsFail is static in the MobileAds stub, so leaving it set would make ad loads fail in
        // every later test.
        MobileAds.setLoadsFail(false);
        server.stop();
    }

    @Test
    public void showsTheEnhancedImageOverTheOriginalUpToTheSlider() {
        // 80 is twice the 40-pixel source width, so the shown bitmap must be the enhanced one, not
        // the original.
        assertEquals(80, result.bitmap.getWidth());
        assertTrue(!result.progressDialog.isShowing());
        SeekBar slider = activity.findViewById(R.id.slider_id);
        // Progress 30 must clip the after image at width*30/max. For example, a width of 400 and a
        // max of 100 give a right edge of 120. The multiplication comes first, so integer division
        // loses as little as possible.
        slider.setProgress(30);
        android.view.View after = activity.findViewById(R.id.after_image_view_id);
        assertTrue(after.getWidth() > 0);
        assertEquals(after.getWidth() * 30 / slider.getMax(), after.getClipBounds().right);
    }

    @Test
    public void savesWithoutAnAdAndCountsTheSuccess() throws Exception {
        // With no ad held and every load failing, the save must still finish, raise the success
        // counter to 1 and insert exactly one media row.
        result.interstitialAd = null;
        MobileAds.setLoadsFail(true);
        activity.findViewById(R.id.saveBtnLay).performClick();
        waitFor(() -> "Saved to gallery".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, prefs().getInt("enhancer_numSuccess", 0));
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void sharingShowsTheAdFirstThenSavesAndOffersTheImage() throws Exception {
        // The ad held before the click is kept, so the test can require a different instance
        // afterwards, meaning the fragment replaced the one it showed.
        FullScreenAd shown = result.interstitialAd;
        activity.findViewById(R.id.shareBtnLay).performClick();
        waitFor(() -> "Saved to gallery".equals(ShadowToast.getTextOfLatestToast()));
        assertNotSame(shown, result.interstitialAd);
        // The started activity is a chooser; the ACTION_SEND intent inside it must carry a stream
        // extra.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void homeAndSettingsLeaveTheResult() {
        activity.findViewById(R.id.settingsIconIv).performClick();
        idle();
        assertEquals(R.id.settingsFragment, nav(activity, R.id.homeContainerView).getCurrentDestination().getId());
        // Popping settings returns to the result screen, so the home icon is tested from there.
        nav(activity, R.id.homeContainerView).popBackStack();
        idle();
        activity.findViewById(R.id.homeIconIv).performClick();
        idle();
        assertEquals(R.id.homeFragment, nav(activity, R.id.homeContainerView).getCurrentDestination().getId());
    }
}
