// Stand-in for the support library's FragmentManager (obfuscated name kept): wraps the framework's FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class m {
    final FragmentManager manager;

    public m(FragmentManager manager) {
        this.manager = manager;
    }
}
