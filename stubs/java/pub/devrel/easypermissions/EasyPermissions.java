// Stand-in for EasyPermissions, on the framework's runtime permissions:
// checks, requests (code 10001), and on a full grant runs the receiver's @a(a = code) methods.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EasyPermissions {

    /** The code of every request (that of ShowImage's annotation). */
    public static final int REQUEST_CODE = 10001;

    private EasyPermissions() {
    }

    /** True when every one of perms is granted. */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Requests perms with code 10001; the answer comes to the activity's onRequestPermissionsResult.
     *  The rationale is not shown. */
    public static void a(Activity activity, String rationale, String... perms) {
        activity.requestPermissions(perms, REQUEST_CODE);
    }

    /** When all of perms were granted, runs the receiver's methods annotated @a(a = requestCode). */
    public static void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults,
            Object receiver) {
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        for (Class<?> type = receiver.getClass(); type != null && !type.getName().startsWith("android.");
                type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                a annotation = method.getAnnotation(a.class);
                if (annotation == null || annotation.a() != requestCode || method.getParameterTypes().length != 0) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(receiver);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}
