// Stand-in for the support library's AppCompatActivity: a plain framework Activity
// whose toolbar, action bar and fragment manager are the framework's own.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** The toolbar becomes the window's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** Wraps the framework action bar (which may be absent). */
    public ActionBar getSupportActionBar() {
        // Never null here; AppCompatActivity returns null without one.
        return new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
