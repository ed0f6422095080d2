// Stand-in for the support library's FragmentManager: wraps the framework's FragmentManager.
package android.support.v4.app;

/**
 * Unlike the library's, this only wraps a framework manager and offers no methods.
 */
public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
