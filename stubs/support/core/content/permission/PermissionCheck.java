/*
 * Stand-in for a helper that no registry serves: its one called member hands on to the support
 * library's ContextCompat.
 */
package support.core.content.permission;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class PermissionCheck {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
