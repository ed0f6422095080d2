// Stand-in for the support library's Fragment: the framework's android.app.Fragment.
package android.support.v4.app;

/**
 * Unlike the support library, this extends the framework Fragment.
 */
public class Fragment extends android.app.Fragment {
}
