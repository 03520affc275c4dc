/*
 * Drives the gallery screen and its bottom bar. It checks tab navigation, the disabled plans tab
 * and the bar hiding on a detail screen. It checks paging the grid through 20 photos and opening
 * the tapped one in the enhance dialog, keeping the photos after leaving and returning, and
 * picking a photo through the system picker with both cancel and success.
 */
package com.solrivo.enhancer.fragments;

import static com.solrivo.enhancer.Screens.atGallery;
import static com.solrivo.enhancer.Screens.idle;
import static com.solrivo.enhancer.Screens.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.enhance.EnhanceDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solrivo.enhancer.Gallery;
import com.solrivo.enhancer.MainActivity;
import com.solrivo.enhancer.R;
import com.solrivo.enhancer.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The enhance dialog is shown under the tag "Image_Dialog" in the home host's fragment
     * manager.
     */
    private static EnhanceDialog dialog(MainActivity activity) {
        return (EnhanceDialog) Screens.host(activity, R.id.homeContainerView).findFragmentByTag("Image_Dialog");
    }

    @Test
    public void barNavigatesMarksItsItemAndHidesOffTabs() {
        MainActivity activity = atGallery();
        BottomNavigationView bar = activity.findViewById(R.id.mainBottomNav);
        assertEquals(R.id.homeFragment, nav(activity, R.id.homeContainerView).getCurrentDestination().getId());
        bar.findViewById(R.id.settingsFragment).performClick();
        idle();
        assertEquals(R.id.settingsFragment, nav(activity, R.id.homeContainerView).getCurrentDestination().getId());
        assertTrue(bar.getMenu().findItem(R.id.settingsFragment).isChecked());

        bar.findViewById(R.id.plansFragment2).performClick();
        idle();
        // The plans tab only shows a toast; the destination and the checked item stay on settings.
        assertEquals("This feature is not enabled yet.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.settingsFragment, nav(activity, R.id.homeContainerView).getCurrentDestination().getId());

        activity.findViewById(R.id.settingsTermsOfServiceTv).performClick();
        idle();
        // The bar is hidden on the terms screen and comes back once home is chosen.
        assertEquals(View.GONE, bar.getVisibility());
        bar.findViewById(R.id.homeFragment).performClick();
        idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(bar.getMenu().findItem(R.id.homeFragment).isChecked());
    }

    @Test
    public void gridPagesThroughTheGalleryAndOpensATappedPhoto() {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            images.add("/sdcard/DCIM/photo" + i + ".jpg");
        }
        Gallery.install(images);
        MainActivity activity = atGallery();
        RecyclerView grid = activity.findViewById(R.id.photosRecV);
        // Only the first 15 of the 20 photos are shown before any scrolling.
        assertEquals(15, grid.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            // A 100000 px scroll surely reaches the end, so each pass triggers a page load if
            // photos remain; two passes leave all 20 shown.
            grid.scrollBy(0, 100000);
            idle();
        }
        // Loading stops at 20, never past the last photo.
        assertEquals(20, grid.getAdapter().getItemCount());

        // The grid is scrolled to the end, so position 19 has a bound view holder to click.
        grid.findViewHolderForAdapterPosition(19).itemView.performClick();
        idle();
        assertEquals("/sdcard/DCIM/photo19.jpg", dialog(activity).imagePath);
    }

    @Test
    public void galleryShownAgainKeepsItsPhotos() {
        Gallery.install(List.of("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"));
        MainActivity activity = atGallery();
        for (int i = 0; i < 3; i++) {
            ((BottomNavigationView) activity.findViewById(R.id.mainBottomNav)).findViewById(R.id.settingsFragment).performClick();
            idle();
            activity.findViewById(R.id.settingsCloseBtnIv).performClick();
            idle();
            // Each return to the gallery still shows 2 photos, so showing it again must neither
            // reload duplicates nor lose them.
            assertEquals(2, ((RecyclerView) activity.findViewById(R.id.photosRecV)).getAdapter().getItemCount());
        }
    }

    @Test
    public void openGalleryPicksAPhotoOrIsCanceled() {
        Gallery.install(List.of("/sdcard/DCIM/picked.jpg"));
        MainActivity activity = atGallery();
        activity.findViewById(R.id.openGalleryTv).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A canceled pick only shows a toast and opens no dialog.
        assertEquals("Canceled", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.openGalleryTv).performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Gallery answers every query with its one path, so the picked Uri resolves to
        // "/sdcard/DCIM/picked.jpg" and the dialog opens with it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        idle();
        assertEquals("/sdcard/DCIM/picked.jpg", dialog(activity).imagePath);
    }
}
