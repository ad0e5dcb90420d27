/*
 * Checks PermissionBridge against Robolectric's permission state. A short name such as CAMERA maps
 * to android.permission.CAMERA. A request goes to the activity only while the permission is not
 * granted, and the rationale query returns whatever the activity answers.
 */
package com.velmeren.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionBridgeTest {

    private static final String CAMERA = "android.permission.CAMERA";
    private final UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);

    @Test
    public void checkAnswersWhetherGranted() {
        assertFalse(PermissionBridge.CheckPermission(activity, "CAMERA"));
        // Grants are held by the application, so every activity of the app sees them.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        assertTrue(PermissionBridge.CheckPermission(activity, "CAMERA"));
    }

    @Test
    public void requestAsksTheActivityOnlyWhileNotGranted() {
        assertEquals("REQUESTING", PermissionBridge.RequestPermission(activity, "CAMERA"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
        assertEquals(0, request.requestCode);

        // A fresh activity has no recorded request, so the null check below shows that
        // ALREADY_GRANTED comes without asking the activity anything.
        UnityPlayerActivity granted = Robolectric.setupActivity(UnityPlayerActivity.class);
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        assertEquals("ALREADY_GRANTED", PermissionBridge.RequestPermission(granted, "CAMERA"));
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void rationaleIsWhatTheActivityAnswers() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        // HasRequestedPermission follows the rationale flag set on the package manager, not any
        // request made earlier in the test.
        assertTrue(PermissionBridge.HasRequestedPermission(activity, "CAMERA"));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        assertFalse(PermissionBridge.HasRequestedPermission(activity, "CAMERA"));
    }
}
