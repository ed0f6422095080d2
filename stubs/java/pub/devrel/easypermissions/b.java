// Stand-in for EasyPermissions under its obfuscated name: the same three calls as b.a(...).
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;

public final class b {

    private b() {
    }

    /** EasyPermissions.hasPermissions. */
    public static boolean a(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    /** EasyPermissions.requestPermissions (code 10001). */
    public static void a(Activity activity, String rationale, String... perms) {
        EasyPermissions.a(activity, rationale, perms);
    }

    /** EasyPermissions.onRequestPermissionsResult. */
    public static void a(int requestCode, String[] perms, int[] grantResults, Object receiver) {
        EasyPermissions.onRequestPermissionsResult(requestCode, perms, grantResults, receiver);
    }
}
