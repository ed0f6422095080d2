// Stand-in for the support library's AppCompatDelegate (obfuscated name kept): hands out the activity's action bar.
package android.support.v7.app;

import android.app.Activity;

public class f {
    private final Activity activity;

    f(Activity activity) {
        this.activity = activity;
    }

    /** getSupportActionBar: wraps the framework action bar (which may be absent). */
    public a a() {
        return new a(activity.getActionBar());
    }
}
