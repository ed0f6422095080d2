/*
 * Robolectric tests of ScrollableTabsActivity, the photo list screen. They cover its grid and
 * HINDI tab, the promoted-app banners, the rate dialog driven by a stored launch count, and what
 * happens when the product list fails. Screens are reached as the app reaches them, through home()
 * and the GO TO IMAGES button. loaded() waits for the grid's adapter because the list arrives from
 * background threads. Several checks depend on static fields of Activity_Home (items, otherItems,
 * needsReload), which keep their values across launches within a test.
 */
package com.obroria.goodmorningimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obroria.goodnightimages.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ImageListTest extends AppTestBase {

    /** ScrollableTabsActivity opened by GO TO IMAGES (storage granted), its list loaded. */
    static ScrollableTabsActivity images() throws Exception {
        // Without this, the click would only request permission and follow would find no screen to
        // start.
        grantStorage();
        Activity_Home home = home();
        home.findViewById(R.id.go_to_image).performClick();
        return loaded((ScrollableTabsActivity) follow(home));
    }

    private static ScrollableTabsActivity loaded(ScrollableTabsActivity images) throws InterruptedException {
        GridView grid = (GridView) images.findViewById(R.id.gridview);
        // The grid's adapter appears once the background load has posted back, so its presence
        // marks the list as loaded.
        waitUntil(() -> grid.getAdapter() != null);
        return images;
    }

    @Test
    public void loadsThePhotosIntoGridAndHindiTabWithBanners() throws Exception {
        ScrollableTabsActivity images = images();
        GridView grid = (GridView) images.findViewById(R.id.gridview);
        // Six photos come from the stub. The HINDI tab's grid holds the same objects, not copies,
        // as assertSame below checks.
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("HINDI", ((TextView) ((TabLayout) images.findViewById(R.id.tabs)).getChildAt(0)).getText().toString());
        GridView hindi = (GridView) ((ViewPager) images.findViewById(R.id.viewpager)).getChildAt(0);
        assertEquals(6, hindi.getAdapter().getCount());
        assertSame(grid.getAdapter().getItem(0), hindi.getAdapter().getItem(0));
        ImageView banner1 = (ImageView) images.findViewById(R.id.bannr1), banner3 = (ImageView) images.findViewById(R.id.bannr3);
        // bannr1 shows banner app 0 and bannr3 shows app 1, and each click opens that app's url.
        waitUntil(() -> shows(banner1, 0) && shows(banner3, 1));
        banner1.performClick();
        assertEquals(Activity_Home.otherItems.get(0).get("url"), shadowOf(images).getNextStartedActivity().getDataString());
        banner3.performClick();
        assertEquals(Activity_Home.otherItems.get(1).get("url"), shadowOf(images).getNextStartedActivity().getDataString());

        // One banner app left uninstalled: the first banner shows it, the second stays hidden.
        install("com.promo.moonlit", "com.promo.firefly", "com.promo.aurora");
        // home() runs again so the promoted lists are rebuilt with the new installs taken into
        // account, leaving the one remaining app as entry 0.
        home();
        ScrollableTabsActivity one = loaded(launch(ScrollableTabsActivity.class));
        waitUntil(() -> shows((ImageView) one.findViewById(R.id.bannr1), 0));
        assertEquals(View.GONE, one.findViewById(R.id.bannr3).getVisibility());

        // None left: the promoted list is fetched once more, then no more, and no banner shows.
        install("com.promo.galaxy");
        Activity_Home home = launch(Activity_Home.class);
        waitUntil(() -> ((GridView) home.findViewById(R.id.recyler_grid_ads)).getAdapter() != null);
        // Cleared by hand, so the wait below can see the list screen set it when no banner app
        // remains.
        Activity_Home.needsReload = false;
        ScrollableTabsActivity none = loaded(launch(ScrollableTabsActivity.class));
        waitUntil(() -> Activity_Home.needsReload);
        // After the flag is set, another 1.5 s of looper time must leave the item count unchanged:
        // the list is fetched once more, not repeatedly.
        int listed = Activity_Home.items.size();
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            idle(300);
        }
        assertEquals(listed, Activity_Home.items.size());
        assertEquals(View.GONE, none.findViewById(R.id.bannr1).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.bannr3).getVisibility());
    }

    /** The banner is visible with the picture of promoted app i. */
    private static boolean shows(ImageView banner, int i) {
        // Compares pixels with the served file through sameAs, so a different picture on the
        // banner fails the check.
        Bitmap served = BitmapFactory.decodeFile("stubs/web/data/promo-server.example/newmarketing/image/" + Activity_Home.otherItems.get(i).get("name"));
        return banner.getVisibility() == View.VISIBLE && banner.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) banner.getDrawable()).getBitmap().sameAs(served);
    }

    private static void launchCount(int count) {
        // Sets the launch count that the list screen reads from the photo_editor preferences.
        // commit writes it at once, before the next launch reads it.
        app().getSharedPreferences("photo_editor", 0).edit().putInt("launchCount", count).commit();
    }

    private static boolean rateShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The rate dialog is recognised by its ratingBar view.
        return d != null && d.isShowing() && d.findViewById(R.id.ratingBar) != null;
    }

    @Test
    public void rateDialogShowsOnTheLaunchCountsAcrossStarts() throws Exception {
        home();
        // Starting from a stored count of 1, the first launch shows no dialog and the second does;
        // the same holds from 8. So the dialog is tied to particular counts, not shown on every
        // launch.
        launchCount(1);
        loaded(launch(ScrollableTabsActivity.class));
        assertFalse(rateShown());
        loaded(launch(ScrollableTabsActivity.class));
        assertTrue(rateShown());
        launchCount(8);
        loaded(launch(ScrollableTabsActivity.class));
        assertFalse(rateShown());
        loaded(launch(ScrollableTabsActivity.class));
        assertTrue(rateShown());
    }

    @Test
    public void failedListOpensErrorActivityUnreachableOneLeavesGridEmpty() throws Exception {
        home();
        // productsUrl is a private static field. It is swapped through reflection and restored in
        // finally so later tests use the real URL.
        Field url = ScrollableTabsActivity.class.getDeclaredField("productsUrl");
        url.setAccessible(true);
        Object real = url.get(null);
        try {
            // This URL leads to ErrorActivity. The unreachable host below does not; it only leaves
            // the grid empty.
            url.set(null, "http://imagehost.example/photos/no_products.php");
            loaded(launch(ScrollableTabsActivity.class));
            assertEquals(ErrorActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
            url.set(null, "http://nohost.example/photos/get_all_products.php");
            ScrollableTabsActivity images = loaded(launch(ScrollableTabsActivity.class));
            assertNull(shadowOf(app()).getNextStartedActivity());
            assertEquals(0, ((GridView) images.findViewById(R.id.gridview)).getAdapter().getCount());
        } finally {
            url.set(null, real);
        }
    }
}
