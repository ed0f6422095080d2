// Stand-in for the support library's AppCompatActivity (obfuscated name kept): a plain framework Activity
// whose toolbar, action bar and fragment manager are the framework's own.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.m;
import android.support.v7.widget.Toolbar;

public class c extends Activity {
    private f delegate;

    /** setSupportActionBar: the toolbar becomes the window's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getDelegate. */
    public f d() {
        if (delegate == null) {
            delegate = new f(this);
        }
        return delegate;
    }

    /** getSupportFragmentManager. */
    public m c() {
        return new m(getFragmentManager());
    }
}
