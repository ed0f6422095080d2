package com.obroria.goodmorningimage;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the tests: the web stand-in, starting screens as the app does, waiting for loads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startWebStandIn() {
        webstandin.WebStandIn.start();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A plain intent naming the class, unlike the launcher's MAIN intent.
     */
    static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(app(), screen));
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() drives the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the given one started last, started in turn. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity consumes the intent, so each start can be followed only once. The
        // started intent must name a component.
        Intent next = shadowOf(from).getNextStartedActivity();
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Background loads post back to the main looper: run it until the condition holds (10 s at most). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 50 ms so background threads can run, then advances the main looper by
        // 300 ms.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(300);
        }
        // The condition is checked once more after the last round, so one met during round 100
        // still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("not reached in time");
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void grantStorage() {
        // Both permissions are granted, so code that checks either one finds it granted.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Apps installed on the device: the promoted lists leave them out. */
    static void install(String... packageNames) {
        for (String name : packageNames) {
            // Only the package name is set on the PackageInfo.
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app().getPackageManager()).installPackage(info);
        }
    }

    static void noNetwork() {
        // A null active network makes getActiveNetworkInfo report no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Activity_Home as the splash opens it, with its promoted apps loaded. */
    static Activity_Home home() throws InterruptedException {
        final Activity_Home home = launch(Activity_Home.class);
        // Both are awaited: the static otherItems list and this screen's grid adapter.
        waitUntil(() -> Activity_Home.otherItems.size() > 0
                && ((android.widget.GridView) home.findViewById(com.obroria.goodnightimages.R.id.recyler_grid_ads)).getAdapter() != null);
        return home;
    }
}
