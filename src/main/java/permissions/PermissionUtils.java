/*
 * Checks runtime permissions and, if any is missing, asks the system for the whole set at once.
 */
package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {

    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array counts as all granted.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when all are granted; otherwise asks for them and returns false. */
    public static boolean checkPermissions(Activity activity, String[] permissions) {
        if (hasPermissions(activity, permissions)) {
            return true;
        }
        // Request code 0; the user's answer arrives later in the activity's
        // onRequestPermissionsResult, so callers act there rather than on this false.
        activity.requestPermissions(permissions, 0);
        return false;
    }
}
