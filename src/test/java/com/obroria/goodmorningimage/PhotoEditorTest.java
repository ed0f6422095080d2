/*
 * Robolectric tests that drive the photo app's screens through their views and check what each one
 * shows, starts or writes: the frame editor, the saved-images grid, the timed splash, the home
 * screen with its promoted apps, the share, rate and exit paths, and the frame-then-gallery flow.
 * The static helpers write blank PNGs of a chosen size to the emulated external storage, so a
 * bitmap width read later tells which file a screen loaded. Tests share the saved-images folder,
 * the editor's static handler and the application's open count. They lean on the base class's
 * helpers: launch, idle, follow, waitUntil, install, noNetwork and grantStorage.
 */
package com.obroria.goodmorningimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obroria.goodmorningimage.app.PhotoEditorApplication;
import com.obroria.goodmorningimage.colorpicker.ColorPickerView;
import com.obroria.goodmorningimage.commonclasses.Setting;
import com.obroria.goodmorningimage.frame.ChooseFrameActivity;
import com.obroria.goodnightimages.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class PhotoEditorTest extends AppTestBase {

    /**
     * Folder the editor saves into and the saved-images grid lists, under the emulated external
     * storage root.
     */
    static File saved() {
        return new File(Environment.getExternalStorageDirectory(), "Good Night Images");
    }

    /**
     * Creates the folder if needed and writes a w by h ARGB_8888 bitmap, left transparent by
     * createBitmap, as a PNG; only its size matters to the tests, e.g. 40x30 for the editor photo.
     */
    static File png(File dir, String name, int w, int h) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Throws ClassCastException unless the view shows a BitmapDrawable, which every width check
     * here relies on.
     */
    static int width(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call yields the
     * next start and never the same one twice; with nothing started it throws a
     * NullPointerException.
     */
    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static void assertOverlay(Activity editor, int frame) {
        ImageView overlay = editor.findViewById(R.id.overlay_image);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // getCreatedFromResId ties the overlay drawable to the frame resource itself, whatever
        // bitmap that frame decodes to.
        assertEquals(frame, shadowOf(overlay.getDrawable()).getCreatedFromResId());
    }

    static MainActivity editor() throws Exception {
        // realPath true with uri as a plain file path opens the editor on a 40x30 photo; the
        // gallery flow below instead arrives with realPath false.
        return launch(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("realPath", true)
                .putExtra("uri", png(Environment.getExternalStorageDirectory(), "p.png", 40, 30).getPath()));
    }

    @Test
    public void editorPutsATintedFrameOnThePhotoSavesItAndClosesOn111() throws Exception {
        MainActivity ed = editor();
        // A width of 40 proves the editor decoded the file named in the uri extra.
        assertEquals(40, width(ed.findViewById(R.id.photo_image)));
        GridView thumbs = ed.findViewById(R.id.thumbnail_list);
        // Clicking the view for adapter position 1 picks the second thumbnail, which must put
        // frame2 on the photo.
        thumbs.getAdapter().getView(1, null, thumbs).performClick();
        assertOverlay(ed, R.drawable.frame2);
        ImageView overlay = ed.findViewById(R.id.overlay_image);
        View photo = ed.findViewById(R.id.photo_image);
        // One idle step lets layout run, so both views have real sizes before they are compared as
        // "WxH" strings.
        idle(1);
        assertEquals(photo.getWidth() + "x" + photo.getHeight(), overlay.getWidth() + "x" + overlay.getHeight());
        ((SeekBar) ed.findViewById(R.id.alpha_seekbar)).setProgress(90);
        // Progress 90 becomes image alpha 90, so the seek bar value is applied without scaling.
        assertEquals(90, overlay.getImageAlpha());

        ed.findViewById(R.id.color_button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((ColorPickerView) d.findViewById(R.id.editor_color_picker)).setColor(Color.BLUE);
        d.findViewById(R.id.editor_color_ok).performClick();
        assertFalse(d.isShowing());
        // OK closes the picker and tints the overlay with the picked colour in MULTIPLY mode.
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.MULTIPLY), overlay.getColorFilter());

        ed.findViewById(R.id.save_button).performClick();
        // Without storage permission the first save only asks, with request code 10001, and writes
        // nothing.
        assertEquals(10001, shadowOf(ed).getLastRequestedPermission().requestCode);
        assertFalse(saved().exists());
        grantStorage();
        ed.findViewById(R.id.save_button).performClick();
        // After the grant the same button writes exactly one non-empty PNG into the folder.
        File[] files = saved().listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png") && files[0].length() > 0);

        // Message 111 on the editor's static handler must finish the activity once the looper has
        // run.
        MainActivity.handler.sendEmptyMessage(111);
        idle(1);
        assertTrue(ed.isFinishing());
    }

    @Test
    public void myWorkShowsSavedImagesInThreeColumnsAndATapOpensOne() throws Exception {
        // Two files of different widths let the opened image be told apart: width 20 after tapping
        // position 1 means b.png opened.
        png(saved(), "a.png", 10, 10);
        png(saved(), "b.png", 20, 30);
        MyImageViewer viewer = launch(MyImageViewer.class);
        GridView grid = viewer.findViewById(R.id.grid_view);
        assertEquals(3, grid.getNumColumns());
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertEquals(20, width(follow(viewer).findViewById(R.id.full_screen_image)));
    }

    @Test
    public void splashOpensHomeAfterTwoAndAHalfSeconds() {
        Splash splash = launch(Splash.class);
        // Home may not be started at 2400 ms yet must be by 2600 ms, which brackets the 2500 ms
        // delay.
        idle(2400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(200);
        assertEquals(HomeActivity.class.getName(), next(splash));
    }

    @Test
    public void promotedAppsOfSlot21NotOwnNorInstalledOpenTheStoreAndNoNetworkShowsTheFooter() throws Exception {
        // This package is installed first; the name list asserted below is what must remain with
        // it installed.
        install("com.adz.moonbeam");
        HomeActivity home = launch(HomeActivity.class);
        GridView grid = home.findViewById(R.id.recyler_grid_ads);
        // The promoted grid is filled asynchronously, so the test waits for an adapter before
        // reading names.
        waitUntil(() -> grid.getAdapter() != null);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each tile's app name is joined with ';', so order and count are checked in one
            // string.
            names.append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.appname_gridview_ads)).getText()).append(';');
        }
        assertEquals("Snoozy Alarm;Night Light Pro;Dozy Puzzles;", names.toString());
        View tile = grid.getAdapter().getView(0, null, grid);
        ImageView thumb = tile.findViewById(R.id.android_gridview_image_ads);
        // Waiting for the thumbnail lets the tile finish binding before it is clicked.
        waitUntil(() -> thumb.getDrawable() != null);
        tile.performClick();
        assertEquals("market://details?id=com.adz.snoozy", shadowOf(home).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, home.findViewById(R.id.btnfooter).getVisibility());

        // Offline, the footer shows instead and the ad view is hidden.
        noNetwork();
        HomeActivity offline = launch(HomeActivity.class);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.btnfooter).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void homeSharesRatesOpensMyWorkAndAsksForARatingOnTheSecondOpen() {
        HomeActivity home = launch(HomeActivity.class);
        // On the first open no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        home.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Concatenating the two actions checks the chooser and the wrapped send intent in one
        // assertion.
        assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND, chooser.getAction() + send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.obroria.goodnightimages"));
        home.findViewById(R.id.imgRate).performClick();
        // Rate starts the Setting activity rather than showing a dialog.
        assertEquals(Setting.class.getName(), next(home));
        home.findViewById(R.id.imgmywork).performClick();
        assertEquals(MyImageViewer.class.getName(), next(home));

        // The second launch counts as the second open and must show the dialog holding the rating
        // bar.
        launch(HomeActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar) != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateDialogShowsOnOpens2To7ThenOnEveryThirdBelow20() {
        noNetwork();
        StringBuilder shown = new StringBuilder();
        for (int n = 2; n <= 21; n++) {
            // Setting the count to n - 1 makes the launch that follows the nth open.
            PhotoEditorApplication.setOpenCount(n - 1);
            Dialog before = ShadowDialog.getLatestDialog();
            launch(HomeActivity.class);
            // A different latest dialog object means this launch showed one; comparing identity
            // ignores a dialog left over from an earlier launch.
            if (ShadowDialog.getLatestDialog() != before) {
                shown.append(n).append(',');
            }
        }
        // Opens 2 to 7 all show it, then every third from 10 (10, 13, 16, 19); 8, 9, 11, 20 and 21
        // do not.
        assertEquals("2,3,4,5,6,7,10,13,16,19,", shown.toString());
    }

    @Test
    public void aFrameThenAGalleryPhotoOpenTheEditorWithBoth() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        home.findViewById(R.id.imgGallery).performClick();
        ActivityController<ChooseFrameActivity> chooser =
                Robolectric.buildActivity(ChooseFrameActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ((GridView) chooser.get().findViewById(R.id.frame_grid)).performItemClick(null, 2, 2);
        Intent pick = shadowOf(chooser.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The chooser is recreated (rotation) while the gallery is open: the chosen frame stays.
        Activity frames = chooser.recreate().get();
        Intent photo = new Intent().setData(Uri.fromFile(png(Environment.getExternalStorageDirectory(), "g.png", 50, 20)));
        // A cancelled result starts nothing even with photo data attached.
        shadowOf(frames).receiveResult(pick, Activity.RESULT_CANCELED, photo);
        assertNull(shadowOf(frames).getNextStartedActivity());
        // RESULT_OK reaches the recreated instance; the frame3 overlay at the end shows the choice
        // survived recreation.
        shadowOf(frames).receiveResult(pick, Activity.RESULT_OK, photo);
        Activity ed = follow(frames);
        // The default is true, so this passes only if the extra is really set to false.
        assertFalse(ed.getIntent().getBooleanExtra("realPath", true));
        // Width 50 identifies g.png as the loaded photo.
        assertEquals(50, width(ed.findViewById(R.id.photo_image)));
        assertOverlay(ed, R.drawable.frame3);
    }

    @Test
    public void backOpensAdScreenWhoseYesClosesTheEditorAndNoReturnsOfflineBackAsksToExit() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        MainActivity ed = editor();
        // Back on home opens a separate ad activity.
        home.onBackPressed();
        Activity ad = follow(home);
        // No closes only the ad screen and leaves home running.
        ad.findViewById(R.id.no_button).performClick();
        idle(1);
        assertTrue(ad.isFinishing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ad = follow(home);
        // Yes finishes the ad screen, home and the editor opened earlier.
        ad.findViewById(R.id.yes_button).performClick();
        idle(1);
        assertTrue(ad.isFinishing() && home.isFinishing() && ed.isFinishing());

        noNetwork();
        // Offline, back on a fresh home shows an exit confirmation AlertDialog instead of the ad
        // screen.
        launch(HomeActivity.class).onBackPressed();
        ShadowAlertDialog exit = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Are you sure you want to exit?", exit.getMessage().toString());
    }
}
