// Stand-in for the support library's Fragment (obfuscated name kept): the framework's android.app.Fragment.
package android.support.v4.app;

public class h extends android.app.Fragment {
}
