/*
 * Checks the two storage paths the plug-in hands to Unity. The internal path is the activity's
 * files directory. The external path is the app's files folder under Android/data on external
 * storage, and it is given only while that storage is mounted, whether writable or read-only.
 */
package com.velmeren.androidtools;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    private final UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);

    @Test
    public void internalPathIsTheAppsFilesDir() {
        assertEquals(activity.getFilesDir().getAbsolutePath(), Bridge.GetInternalStoragePath(activity));
    }

    @Test
    public void externalPathNeedsMountedStorage() {
        String expected = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Android/data/com.rendadex.shopville/files/";
        // Read-only mounted storage still yields the full path; of the states tried here, only the
        // removed state gives the empty string.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(expected, Bridge.GetExternalStoragePath(activity));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertEquals(expected, Bridge.GetExternalStoragePath(activity));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals("", Bridge.GetExternalStoragePath(activity));
    }
}
