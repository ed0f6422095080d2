package com.obroria.goodmorningimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obroria.goodmorningimage.commonclasses.AlarmReceiver;
import com.obroria.goodmorningimage.commonclasses.Setting;
import com.obroria.goodnightimages.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

public class HomeJobsTest extends AppTestBase {

    private static final String DATA = "stubs/web/data/promo-server.example/newmarketing/";

    private static View tile(Activity screen, int i) {
        GridView grid = (GridView) screen.findViewById(R.id.recyler_grid_ads);
        // Asks the adapter for a fresh view with no recycled one, so the tile reflects the
        // adapter's data whether or not it is on screen.
        return grid.getAdapter().getView(i, null, grid);
    }

    private static List<String> tileNames(Activity screen) {
        List<String> names = new ArrayList<>();
        GridView grid = (GridView) screen.findViewById(R.id.recyler_grid_ads);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((TextView) tile(screen, i).findViewById(R.id.appname_gridview_ads)).getText().toString());
        }
        return names;
    }

    /**
     * Returns the intent the click started, or null if it started none.
     */
    private static Intent clickAndNext(Activity screen, int buttonId) {
        screen.findViewById(buttonId).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void promotedTilesShowNameAndPictureAndOpenTheirUrl() throws Exception {
        Activity_Home home = home();
        // Expectations are keyed by appname from the served JSON, so the tiles may appear in any
        // order relative to the file.
        JSONArray served = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA + "get_all_products.php"))))
                .getJSONArray("products");
        Map<String, JSONObject> byName = new HashMap<>();
        for (int p = 0; p < served.length(); p++) {
            byName.put(served.getJSONObject(p).getString("appname"), served.getJSONObject(p));
        }
        List<String> names = tileNames(home);
        // With nothing installed, six promoted apps make it into the grid.
        assertEquals(6, names.size());
        for (int i = 0; i < names.size(); i++) {
            JSONObject product = byName.get(names.get(i));
            View tile = tile(home, i);
            ImageView picture = (ImageView) tile.findViewById(R.id.android_gridview_image_ads);
            // The served picture's pixel at (4,4) identifies it. Waiting until the tile's bitmap
            // has that same pixel shows the downloaded image was set on the tile.
            int colour = BitmapFactory.decodeFile(DATA + "image/" + product.getString("name")).getPixel(4, 4);
            waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(4, 4) == colour);
            // Each tile's click must view exactly that product's url.
            tile.performClick();
            Intent open = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(product.getString("url"), open.getDataString());
        }
    }

    @Test
    public void promotedAppsLeaveOutOwnAndInstalledPutFeaturedFirstAndKeepBannersAside() throws Exception {
        // One promoted package is installed, so it must drop out of the grid.
        install("com.promo.owl");
        List<String> names = tileNames(home());
        // The first three and the next two are compared as sets, so items may appear in any order
        // within each group, but the groups must not mix.
        assertEquals(new HashSet<>(Arrays.asList("Sleepy Moon Wallpapers", "Starry Quotes", "Cozy Stickers")),
                new HashSet<>(names.subList(0, 3)));
        assertEquals(new HashSet<>(Arrays.asList("Lullaby Box", "Dreamy Clouds")), new HashSet<>(names.subList(3, 5)));
        assertEquals(5, names.size());
        List<String> banners = new ArrayList<>();
        // Banner apps are kept in the static otherItems list rather than in the grid.
        for (Map<String, String> item : Activity_Home.otherItems) {
            banners.add(item.get("appname"));
        }
        assertEquals(new HashSet<>(Arrays.asList("Moonlit Lake", "Firefly Glow", "Aurora Sky", "Galaxy Trip")),
                new HashSet<>(banners));
    }

    @Test
    public void goToImagesNeedsStoragePermissionAndNetwork() throws Exception {
        Activity_Home home = home();
        // Without storage permission, the permission request is itself recorded as an intent
        // without a component. The following null shows that no screen was opened after it.
        assertNull(clickAndNext(home, R.id.go_to_image).getComponent());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        grantStorage();
        // Once permission is granted, the same click opens ScrollableTabsActivity.
        assertEquals(ScrollableTabsActivity.class.getName(), clickAndNext(home, R.id.go_to_image).getComponent().getClassName());
        noNetwork();
        // With no active network, the click starts nothing and a toast explains why.
        assertNull(clickAndNext(home, R.id.go_to_image));
        assertEquals("Internet Not Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsOpensTheStorePageOrTheWebPageWithoutAStore() throws Exception {
        Activity_Home home = home();
        home.findViewById(R.id.RateUs).performClick();
        Activity setting = follow(home);
        assertTrue(setting instanceof Setting);
        // The installed package id, which differs from the Java package of these classes.
        String page = "details?id=com.obroria.goodnightimages";
        assertEquals("market://" + page, clickAndNext(setting, R.id.rate_button).getDataString());

        String web = "https://play.google.com/store/apps/" + page;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL gets a handler. With checkActivities(true), starting an unresolvable
        // intent throws ActivityNotFoundException, so Setting takes its fallback.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app()).checkActivities(true);
        assertEquals(web, clickAndNext(setting, R.id.rate_button).getDataString());
    }

    @Test
    public void moreAppsOpensTheDeveloperPageFromThreeScreens() throws Exception {
        String developer = "https://play.google.com/store/apps/developer?id=Obroria";
        Activity_Home home = home();
        assertEquals(developer, clickAndNext(home, R.id.More).getDataString());
        // Back opens the exit screen, which has its own More button.
        home.onBackPressed();
        assertEquals(developer, clickAndNext(follow(home), R.id.More).getDataString());
        // The editor entry, Splash, leads after its 2.5 s timer to a third screen whose imgMore
        // button opens the same page.
        Activity splash = launch(Splash.class);
        idle(2500);
        assertEquals(developer, clickAndNext(follow(splash), R.id.imgMore).getDataString());
    }

    @Test
    public void homeSetsADailySevenOClockReminderThatOpensTheApp() throws Exception {
        // Opened at noon, local time: the first reminder is tomorrow's 07:00, not one already past.
        TimeZone zone = TimeZone.getDefault();
        // Picks the GMT offset that makes local time 12:xx now. At 09:xx UTC the zone is
        // GMT+03:00, and at 17:xx UTC it is GMT-05:00. The offset stays between -11 and +12.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone noon = TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour));
        TimeZone.setDefault(noon);
        try {
            home();
        } finally {
            // The default zone is JVM-wide, so it is restored even on failure to keep it out of
            // later tests. The alarm was already set while home() ran in the noon zone.
            TimeZone.setDefault(zone);
        }
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        long now = System.currentTimeMillis();
        // Because it was set at noon, the next 07:00 is tomorrow's, still within one day and never
        // in the past.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
        // Read back in the zone the app used, the trigger falls on exactly 07:00.
        Calendar at = Calendar.getInstance(noon);
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        ((BroadcastReceiver) Class.forName(fired.getComponent().getClassName()).newInstance()).onReceive(app(), fired);
        List<Notification> posted = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(SplashScreen.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void backOpensExitWithThePromotedAppsYesClosesBothNoOnlyExit() throws Exception {
        Activity_Home home = home();
        home.onBackPressed();
        Activity exit = follow(home);
        // The exit screen lists the same promoted apps as home, in the same order.
        assertEquals(tileNames(home), tileNames(exit));
        exit.findViewById(R.id.no).performClick();
        // No closes only the exit screen, and home stays open.
        assertTrue(exit.isFinishing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        exit = follow(home);
        exit.findViewById(R.id.yes).performClick();
        // A short idle runs main-looper work queued by the click before home is checked.
        idle(10);
        assertTrue(exit.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitLeavesOnlyOnBackTwiceWithinTwoSeconds() throws Exception {
        Activity_Home home = home();
        home.onBackPressed();
        Activity exit = follow(home);
        exit.onBackPressed();
        // The first back only shows a toast.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        idle(2100);
        // After 2.1 s the window has passed, so this back only arms it again. The back right after
        // it exits both screens.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.onBackPressed();
        idle(10);
        assertTrue(exit.isFinishing());
        assertTrue(home.isFinishing());
    }
}
