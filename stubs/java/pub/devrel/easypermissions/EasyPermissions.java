// Stand-in for EasyPermissions, on the framework's runtime permissions:
// checks, requests, and on a full grant runs the receiver's @AfterPermissionGranted(code) methods.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EasyPermissions {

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

    /** Requests perms; the answer comes to the activity's onRequestPermissionsResult. The rationale is not shown. */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        activity.requestPermissions(perms, requestCode);
    }

    /** When all of perms were granted, runs the receiver's methods annotated @AfterPermissionGranted(requestCode). */
    public static void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults,
            Object receiver) {
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        // Unlike EasyPermissions, no onPermissionsGranted or onPermissionsDenied callbacks reach
        // the receiver; a denial just returns.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        for (Class<?> type = receiver.getClass(); type != null && !type.getName().startsWith("android.");
                type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                if (annotation == null || annotation.value() != requestCode || method.getParameterTypes().length != 0) {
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
