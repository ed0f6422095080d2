/*
 * Robolectric tests for ShowImage, the full-screen viewer opened from the image grid, and the crop
 * screen it leads to: paging within the tapped item's category, the text overlay dialog, saving,
 * sharing behind the storage permission, and rotate, flip and crop into the editor. Each test
 * reaches ShowImage the same way through show(). The checks read static state the screens share:
 * ScrollableTabsActivity.gridItems, PageData.items, ImageHolder's bitmaps and
 * MainActivity.cropState.
 */
package com.obroria.goodmorningimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import com.obroria.goodmorningimage.app.PhotoEditorApplication;
import com.obroria.goodmorningimage.colorpicker.ColorPickerDialog;
import com.obroria.goodnightimages.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShowImageTest extends AppTestBase {

    /**
     * The two entries of each result array below line up with these two permissions in this order.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** ShowImage opened by a tap on the grid's last image. */
    private static ShowImage show() throws Exception {
        // ImageListTest.images opens the tabbed image list whose grid is tapped here.
        ScrollableTabsActivity images = ImageListTest.images();
        GridView grid = (GridView) images.findViewById(R.id.gridview);
        // The click goes to the image view inside the tile at position 5, the last one.
        grid.getAdapter().getView(5, null, grid).findViewById(R.id.image).performClick();
        ShowImage show = (ShowImage) follow(images);
        // 50 ms of idle time lets posted work finish before callers inspect the screen.
        idle(50);
        return show;
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void touch(View v, int action, float x, float y) {
        // Both event times are zero and x, y are relative to the view, which is all the drag and
        // colour picker checks need.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void gridImageOpensShowImagePagingItsCategory() throws Exception {
        // One banner app left uninstalled: ShowImage's banners (the third and fourth) stay hidden.
        install("com.promo.moonlit", "com.promo.firefly", "com.promo.aurora");
        ShowImage show = show();
        assertEquals(View.GONE, show.findViewById(R.id.banner1).getVisibility());
        assertEquals(View.GONE, show.findViewById(R.id.banner2).getVisibility());
        // The tapped item's uid is the Index extra, and all three paged items share it.
        HashMap<String, String> tapped = ScrollableTabsActivity.gridItems.get(5);
        assertEquals(tapped.get("uid"), show.getIntent().getStringExtra("Index"));
        assertEquals("2", show.getIntent().getStringExtra("Key"));
        assertEquals(3, PageData.items.size());
        for (HashMap<String, String> item : PageData.items) {
            assertEquals(tapped.get("uid"), item.get("uid"));
        }
        ViewPager pager = (ViewPager) show.findViewById(R.id.myfivepanelpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager opens on the tapped item itself, the same map instance, not simply on page 0.
        assertSame(tapped, PageData.items.get(pager.getCurrentItem()));
        tap(show, R.id.prives);
        // Two Previous taps reach page 0 from any of the three start pages, since the pager clamps
        // at 0; Next then moves to 1.
        tap(show, R.id.prives);
        assertEquals(0, pager.getCurrentItem());
        tap(show, R.id.next);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void textDialogPutsStyledTextOnTheImageThatCanBeDragged() throws Exception {
        ShowImage show = show();
        tap(show, R.id.More);
        Dialog text = ShadowDialog.getLatestDialog();
        ((Spinner) text.findViewById(R.id.spinner_text_style)).setSelection(3);
        // The selection reaches the application-wide textFontIndex only after the looper runs.
        idle(50);
        assertEquals(3, ((PhotoEditorApplication) app()).textFontIndex);
        text.findViewById(R.id.ibtn_color_text).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof ColorPickerDialog);
        // A touch at (0, 5) picks the colour under that point; the text colour asserted below is
        // white.
        touch(picker.findViewById(R.id.color_picker_view), MotionEvent.ACTION_DOWN, 0, 5);
        picker.findViewById(R.id.color_picker_ok).performClick();
        EditText input = (EditText) text.findViewById(R.id.et_view);
        // A blank input counts as empty: it gives the toast and the dialog stays open.
        input.setText(" ");
        text.findViewById(R.id.btn_ok).performClick();
        assertEquals("Add Some Text...", ShadowToast.getTextOfLatestToast());
        assertTrue(text.isShowing());
        input.setText("Good night");
        text.findViewById(R.id.btn_ok).performClick();
        assertFalse(text.isShowing());
        ViewGroup frame = (ViewGroup) show.findViewById(R.id.mainlayout_viewpager);
        // The new text view is the last child added to the image frame.
        OverlayTextView overlay = (OverlayTextView) frame.getChildAt(frame.getChildCount() - 1);
        assertEquals("Good night", overlay.getText().toString());
        assertEquals(Color.WHITE, overlay.getCurrentTextColor());
        touch(overlay, MotionEvent.ACTION_DOWN, 10, 10);
        // Moving from (10, 10) to (60, 40) shifts the view by the finger's delta, 50 and 30 px.
        touch(overlay, MotionEvent.ACTION_MOVE, 60, 40);
        assertEquals(50f, overlay.getTranslationX(), 0.01f);
        assertEquals(30f, overlay.getTranslationY(), 0.01f);
    }

    private static File[] saved() {
        // listFiles gives null while the folder does not exist.
        return new File(Environment.getExternalStorageDirectory(), "Good Night Images").listFiles();
    }

    @Test
    public void saveWritesThePngIntoTheAppFolder() throws Exception {
        ShowImage show = show();
        tap(show, R.id.wallpape);
        // Saving shows this toast and writes exactly one file.
        assertEquals("Image Saved to SD Card", ShadowToast.getTextOfLatestToast());
        File[] files = saved();
        assertEquals(1, files.length);
        View frame = show.findViewById(R.id.mainlayout_viewpager);
        Bitmap png = BitmapFactory.decodeFile(files[0].getPath());
        // The PNG has the frame view's laid-out size, so the frame as shown is what is saved.
        assertEquals(frame.getWidth(), png.getWidth());
        assertEquals(frame.getHeight(), png.getHeight());
    }

    private static void assertShared(ShowImage show) {
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must point at a file in the save folder.
        assertTrue(Arrays.asList(saved()).contains(new File(stream.getPath())));
    }

    @Test
    public void shareAsksForStorageThenSharesTheSavedImage() throws Exception {
        ShowImage show = show();
        shadowOf(app()).denyPermissions(STORAGE);
        tap(show, R.id.share);
        assertEquals(10001, shadowOf(show).getLastRequestedPermission().requestCode);
        shadowOf(show).getNextStartedActivity(); // the request itself
        show.onRequestPermissionsResult(10001, STORAGE, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A denied result starts nothing.
        assertNull(shadowOf(show).getNextStartedActivity());
        grantStorage();
        // Granting and then delivering a granted result shares without another tap.
        show.onRequestPermissionsResult(10001, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertShared(show);
        // With permission held, a tap shares straight away.
        tap(show, R.id.share);
        assertShared(show);
    }

    private static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    @Test
    public void cropRotatesFlipsAndOpensTheEditorWithTheCroppedImage() throws Exception {
        ShowImage show = show();
        tap(show, R.id.rate);
        Activity crop = follow(show);
        ImageView view = (ImageView) crop.findViewById(R.id.cropImageView);
        Bitmap original = shown(view);
        // The crop view shows the held original bitmap instance itself.
        assertSame(ImageHolder.originalBitmap, original);
        int w = original.getWidth(), h = original.getHeight();
        // Rotating left swaps width and height; rotating right swaps them back.
        tap(crop, R.id.iv_left);
        assertEquals(h, shown(view).getWidth());
        assertEquals(w, shown(view).getHeight());
        tap(crop, R.id.iv_right);
        assertEquals(w, shown(view).getWidth());
        Bitmap before = shown(view);
        tap(crop, R.id.iv_flip_vertical);
        // Arguments are evaluated left to right, so the old bitmap is compared with the new one
        // and before then holds the new one; each flip must produce a new bitmap.
        assertNotSame(before, before = shown(view));
        tap(crop, R.id.iv_flip_horizontal);
        assertNotSame(before, before = shown(view));
        tap(crop, R.id.btn_ok);
        // sameAs compares pixels, so the stored crop must match the image last shown.
        assertTrue(ImageHolder.croppedBitmap.sameAs(before));
        Activity editor = follow(crop);
        // The editor shows that very bitmap instance, and cropState is back at 0.
        assertSame(ImageHolder.croppedBitmap, shown((ImageView) editor.findViewById(R.id.photo_image)));
        assertEquals(0, MainActivity.cropState);
        // Launched directly, the back icon finishes the crop screen.
        crop = launch(CropActivity.class);
        tap(crop, R.id.ic_img_back);
        assertTrue(crop.isFinishing());
    }
}
