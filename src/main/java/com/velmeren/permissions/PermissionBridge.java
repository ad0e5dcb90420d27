/*
 * Wraps Android runtime permission checks for callers that pass a short name such as CAMERA, which
 * gets "android.permission." prepended. RequestPermission checks before asking, so the system
 * dialog appears only for permissions not yet held; its string reports which case happened, not
 * whether the user granted.
 */
package com.velmeren.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionBridge {

    static String PERMISSION_REQUESTING = "REQUESTING";
    static String PERMISSION_ALREADY_GRANTED = "ALREADY_GRANTED";

    public static boolean CheckPermission(Context context, String permission) {
        int res = ContextCompat.checkSelfPermission(context, "android.permission." + permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * A context that is not an Activity fails at this cast.
     */
    public static boolean HasRequestedPermission(Context context, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(
                (Activity) context,
                "android.permission." + permission
        );
    }

    public static String RequestPermission(Context context, String permission) {
        if (CheckPermission(context, permission)) {
            return PERMISSION_ALREADY_GRANTED;
        } else {
            // Request code 0 marks this request in the activity's permission result callback.
            ActivityCompat.requestPermissions(
                    (Activity) context,
                    new String[]{"android.permission." + permission},
                    0
            );
            return PERMISSION_REQUESTING;
        }
    }
}
