/*
 * Runs the whole enhance flow from the gallery. A photo is tapped and the dialog opens. The
 * enhance button hides the buttons and shows progress. The picture is sent to a local prediction
 * server, and on success the app moves to the result screen with both paths as arguments. Other
 * cases cover ads failing to load once the free uses are exhausted, a prediction error from the
 * server, and a file that is not an image. Each failure ends with a toast and a closed dialog.
 */
package app.enhance;

import static com.solrivo.enhancer.Screens.atGallery;
import static com.solrivo.enhancer.Screens.idle;
import static com.solrivo.enhancer.Screens.nav;
import static com.solrivo.enhancer.Screens.prefs;
import static com.solrivo.enhancer.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.solrivo.enhancer.Gallery;
import com.solrivo.enhancer.MainActivity;
import com.solrivo.enhancer.R;
import com.solrivo.enhancer.Screens;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import predictions.PredictionServer;

/** Native graphics, so that the photo's pixels are real. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class EnhanceTest {
    /**
     * A fresh server per test; lastInput() shows the image the app uploaded, or null if nothing
     * reached it.
     */
    private PredictionServer server;
    private String photo;

    /** A 3000x2000 JPEG, red on top and blue below, tagged to be turned 90 degrees clockwise. */
    @Before
    public void setUp() throws Exception {
        server = PredictionServer.start();
        BufferedImage image = new BufferedImage(3000, 2000, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.RED);
        graphics.fillRect(0, 0, 3000, 1000);
        graphics.setColor(Color.BLUE);
        graphics.fillRect(0, 1000, 3000, 1000);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // The EXIF orientation tag is written after the pixels, so the stored pixels stay
        // landscape and only the tag asks for rotation.
        ImageIO.write(image, "jpg", file);
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        photo = file.getPath();
        // The gallery lists only this photo, so it sits at adapter position 0.
        Gallery.install(List.of(photo));
    }

    @After
    public void tearDown() {
        // The ad failure switch is static, so it is reset here to keep a failing setting from
        // leaking into later tests.
        MobileAds.setLoadsFail(false);
        server.stop();
    }

    /** Taps the gallery's photo and gives back the dialog it opens. */
    private static EnhanceDialog tapPhoto(MainActivity activity) {
        ((RecyclerView) activity.findViewById(R.id.photosRecV)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click opens the dialog through a fragment transaction, which only completes once the
        // main looper runs.
        idle();
        return (EnhanceDialog) Screens.host(activity, R.id.homeContainerView).findFragmentByTag("Image_Dialog");
    }

    @Test
    public void enhancesAnUprightCappedPhotoIntoTheResultScreen() throws Exception {
        MainActivity activity = atGallery();
        EnhanceDialog dialog = tapPhoto(activity);
        dialog.continueWithAdButton.performClick();
        assertEquals(View.GONE, dialog.buttonLayout.getVisibility());
        assertEquals(View.VISIBLE, dialog.progressLayout.getVisibility());
        // The upload and prediction run off the main thread, so the test polls the looper until
        // navigation reaches the result screen.
        waitFor(() -> nav(activity, R.id.homeContainerView).getCurrentDestination().getId() == R.id.resultFragment);

        BufferedImage seen = server.lastInput();
        // Rotating the 3000x2000 photo gives 2000x3000, and scaling that by 0.54 gives the
        // 1080x1620 the server received.
        assertEquals(1080, seen.getWidth());
        assertEquals(1620, seen.getHeight());
        // A clockwise turn moves the red top half to the right and the blue bottom half to the
        // left. So at mid-height, x=10 must be blue and x=1070 must be red, which proves the
        // rotation was applied.
        assertTrue(new Color(seen.getRGB(10, 810)).getBlue() > 200);
        assertTrue(new Color(seen.getRGB(1070, 810)).getRed() > 200);
        assertFalse(dialog.isAdded());
        Bundle args = Screens.shown(activity, R.id.homeContainerView).getArguments();
        assertEquals(photo, args.getString("OriginalBitmap"));
        assertEquals(dialog.resultPath, args.getString("EditedBitmap"));
        // The result path must point at the local server's port, so the result came from the
        // prediction response.
        assertTrue(dialog.resultPath.startsWith("http://127.0.0.1:" + server.port() + "/pbxt/"));
    }

    @Test
    public void withoutAnAdTheFreeUsesRunOutAndProIsNotEnabled() {
        MobileAds.setLoadsFail(true);
        // Sets the stored free-use count before the gallery opens, and with ad loading failing the
        // dialog must refuse to enhance.
        prefs().edit().putInt("enhancer_numFree", 7).commit();
        EnhanceDialog dialog = tapPhoto(atGallery());
        dialog.removeAdButton.performClick();
        assertEquals("This feature is not enabled yet.", ShadowToast.getTextOfLatestToast());
        dialog.continueWithAdButton.performClick();
        idle();
        assertEquals("No Ad available, Please try after some time.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());
        // No request reached the server, so the refusal happens before any upload.
        assertNull(server.lastInput());
    }

    @Test
    public void aFailedPredictionIsReportedAndClosesTheDialog() throws Exception {
        // The next prediction fails with this message, which must reach the user inside the toast
        // text.
        server.failNext("model crashed");
        MainActivity activity = atGallery();
        EnhanceDialog dialog = tapPhoto(activity);
        dialog.continueWithAdButton.performClick();
        waitFor(() -> !dialog.isAdded());
        assertEquals("Enhancement failed: model crashed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.homeFragment, nav(activity, R.id.homeContainerView).getCurrentDestination().getId());
    }

    @Test
    public void aPhotoThatIsNoImageIsReportedAndClosesTheDialog() throws Exception {
        // Overwriting the photo's bytes keeps the path in the gallery but makes decoding fail
        // before any upload.
        Files.write(Paths.get(photo), "not an image".getBytes());
        EnhanceDialog dialog = tapPhoto(atGallery());
        dialog.continueWithAdButton.performClick();
        idle();
        assertEquals("Upload failed, please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());
        assertNull(server.lastInput());
    }
}
