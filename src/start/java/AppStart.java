// The start command's runner (./start): starts a launcher entry under Robolectric as the launcher does,
// follows the app to the screens it opens by itself and prints each one. Not a test (its name does not
// end in Test), so `mvn test` leaves it out; ./start selects it with -Dtest=AppStart.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.obroria.goodmorningimage.Splash;
import com.obroria.goodmorningimage.SplashScreen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before any activity is built, because setup() runs onCreate, and any loads it
        // begins start at once.
        webstandin.WebStandIn.start();
        // -Dstart.entry=editor picks Splash. Any other value, or none, picks SplashScreen.
        boolean editor = "editor".equals(System.getProperty("start.entry"));
        Class<? extends Activity> entry = editor ? Splash.class : SplashScreen.class;

        // makeMainActivity builds ACTION_MAIN with CATEGORY_LAUNCHER, which together with NEW_TASK
        // matches a start from the launcher.
        Intent intent = Intent.makeMainActivity(new ComponentName(RuntimeEnvironment.getApplication(), entry));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup() drives the activity to resumed and visible, so its views exist and are shown
        // before they are printed.
        Activity activity = Robolectric.buildActivity(entry, intent).setup().get();
        print(activity);

        // The splash timer (3 s / 2.5 s), then the screen it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Only the first screen started is followed. A null intent, or one with no component such
        // as a web page, ends the run.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            System.out.println("(no next screen started)");
            return;
        }
        Class<? extends Activity> nextClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(nextClass, next).setup().get();
        waitForLoading();
        print(activity);
    }

    // Background loading runs on real threads and posts back to the main looper: a few seconds at most.
    private static void waitForLoading() throws InterruptedException {
        // 20 rounds of a 150 ms sleep plus 300 ms of looper time come to about 3 s real time and 6
        // s of looper time.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(150);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printViews(activity.getWindow().getDecorView());
    }

    private static void printViews(View view) {
        // A view that is not shown is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        // A grid prints only its adapter's count, or 0 while no adapter is set, and its children
        // are not walked.
        if (view instanceof GridView) {
            GridView grid = (GridView) view;
            int tiles = grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
            System.out.println("   grid " + name(view) + ": " + tiles + " tiles");
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped, and newlines become spaces so each view prints on one line.
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("   " + view.getClass().getSimpleName() + ": "
                        + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup && !(view instanceof GridView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i));
            }
        }
    }

    private static String name(View view) {
        // A view with no id, or with an id that has no resource entry, prints an empty name.
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
