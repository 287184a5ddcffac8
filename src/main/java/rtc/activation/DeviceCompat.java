/*
 * Picks an activation check once, at construction, based on the device manufacturer string. It
 * leaves activatable null when no branch assigns one.
 */
package rtc.activation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class DeviceCompat
{
    public static DeviceCompat instance = null;

    public Activatable activatable = null;

    public DeviceCompat(Context context) {
        String manufactuer = Build.MANUFACTURER;
        // Each test is a case-sensitive substring match on the trimmed value, and the tests run in
        // order, so the first match decides.
        if (manufactuer.trim().contains("vivo")) {
            // No activation check on vivo devices.
        } else if (manufactuer.trim().contains("HUAWEI")) {
            int hasPermission =
                    context.checkPermission("android.permission.INTERACT_ACROSS_USERS",
                            android.os.Process.myPid(), android.os.Process.myUid());

            // If the cross-user permission is not granted, activatable stays null, just as it does
            // for an unmatched manufacturer.
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                activatable = new HuaweiActivationCheck(context);
            }
        } else if (manufactuer.trim().contains("OPPO")) {

            activatable = new ActivationCheck(context);

        }
    }
}
