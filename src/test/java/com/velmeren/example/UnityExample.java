/*
 * Runs every plug-in once in a single Robolectric test, in the order a game would: storage paths,
 * the camera permission before and after it is granted, a sound's load, play and unload, the
 * camera preview and focus, and then Mixpanel events. Results go to standard output, as do
 * Robolectric's log lines through ShadowLog.stream. All the steps share one activity. The camera
 * and Mixpanel parts rely on UnityHost having set up the camera and the receiver first.
 */
package com.velmeren.example;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;
import com.velmeren.audio.DirectAudio;
import com.velmeren.host.UnityHost;
import com.velmeren.permissions.PermissionBridge;
import com.velmeren.stubs.MixpanelReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/**
 * Plays Unity's part: starts Unity's activity and calls the plug-ins' public static methods as
 * Unity's scripts do, printing each call with its result. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    private static void print(String call, Object result) {
        System.out.println(call + " -> " + result);
    }

    @Test
    public void unityCallsThePlugins() throws Exception {
        ShadowLog.stream = System.out;
        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        // Mounted storage makes GetExternalStoragePath return a path instead of the empty string.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        print("androidtools.Bridge.GetInternalStoragePath", com.velmeren.androidtools.Bridge.GetInternalStoragePath(activity));
        print("androidtools.Bridge.GetExternalStoragePath", com.velmeren.androidtools.Bridge.GetExternalStoragePath(activity));

        print("PermissionBridge.CheckPermission(CAMERA)", PermissionBridge.CheckPermission(activity, "CAMERA"));
        print("PermissionBridge.HasRequestedPermission(CAMERA)", PermissionBridge.HasRequestedPermission(activity, "CAMERA"));
        print("PermissionBridge.RequestPermission(CAMERA)", PermissionBridge.RequestPermission(activity, "CAMERA"));
        // Shows the permission array that the request passed to the activity.
        print("  the activity was asked for", Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // Granting on the application makes the next check true and makes the request report the
        // permission as already granted.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        System.out.println("(the player grants the camera)");
        print("PermissionBridge.CheckPermission(CAMERA)", PermissionBridge.CheckPermission(activity, "CAMERA"));
        print("PermissionBridge.RequestPermission(CAMERA)", PermissionBridge.RequestPermission(activity, "CAMERA"));

        DirectAudio audio = new DirectAudio(4, activity, activity);
        int click = audio.loadSound("click.wav");
        print("DirectAudio.loadSound(click.wav)", click);
        print("DirectAudio.loadSound(missing.wav)", audio.loadSound("missing.wav"));
        // Delivers the load-complete report; without it, playSound would refuse the sound as not
        // loaded.
        shadowOf(Looper.getMainLooper()).idle();
        audio.playSound(click);
        // This is ShadowSoundPool's own list, so the second print shows that the play after unload
        // added nothing.
        List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(shadowOf(audio), "playedSounds");
        print("DirectAudio.playSound(" + click + "), played", played);
        audio.unloadSound(click);
        audio.playSound(click);
        print("DirectAudio.unloadSound(" + click + "), then playSound(" + click + "), played", played);

        UnityHost.setUpBackCamera("auto", "macro", "continuous-picture");
        // Mode 2 selects continuous-picture, and a limit of 700 lets 640x480 fit, so dimens holds
        // 640, 480 and 90.
        com.velmeren.camerafocushook.Bridge.StartPreview(2, 700);
        int[] dimens = com.velmeren.camerafocushook.Bridge.GetCameraDimens();
        print("camerafocushook.Bridge.GetCameraDimens", Arrays.toString(dimens));
        Camera camera = ReflectionHelpers.getStaticField(com.velmeren.camerafocushook.Bridge.class, "camera");
        // Feeds one striped frame of the preview size through the preview callback, so that the
        // bridge has bytes to encode.
        shadowOf(camera).invokePreviewCallback(stripes(dimens[0], dimens[1]));
        print("camerafocushook.Bridge.GetRawColorBytes, length", com.velmeren.camerafocushook.Bridge.GetRawColorBytes().length);
        print("camerafocushook.Bridge.GetBitPerPixel", com.velmeren.camerafocushook.Bridge.GetBitPerPixel());
        print("camerafocushook.Bridge.GetCameraTexture(80), JPEG length", com.velmeren.camerafocushook.Bridge.GetCameraTexture(80).length);
        print("camerafocushook.Bridge.IsCameraBackFacing", com.velmeren.camerafocushook.Bridge.IsCameraBackFacing());
        print("camerafocushook.Bridge.GetDeviceInformation", "\n" + com.velmeren.camerafocushook.Bridge.GetDeviceInformation());
        com.velmeren.camerafocushook.Bridge.SetSizedAutofocusAreas(100, 200, 50, 60);
        print("camerafocushook.Bridge.SetSizedAutofocusAreas(100, 200, 50, 60), focus area",
                camera.getParameters().getFocusAreas().get(0).rect);
        com.velmeren.camerafocushook.Bridge.StopPreview();
        print("camerafocushook.Bridge.StopPreview, then GetDeviceInformation", com.velmeren.camerafocushook.Bridge.GetDeviceInformation());

        // Must come before Instantiate, because Mixpanel takes its events endpoint from the app's
        // meta-data and keeps the first one it reads.
        MixpanelReceiver receiver = UnityHost.pointMixpanelAtReceiver(activity);
        com.velmeren.mixpanelhook.Bridge.Instantiate(activity, "example-token");
        // With the registered-once flag set to false, a later value overwrites an earlier one, as
        // the mixpanelhook tests show.
        com.velmeren.mixpanelhook.Bridge.RegisterSuperProps("false", new String[]{"level", "3"});
        com.velmeren.mixpanelhook.Bridge.SendCommand("start");
        // Values are passed as strings in name and value pairs; the bridge sends 2.5 as a number
        // and true as a boolean.
        com.velmeren.mixpanelhook.Bridge.SendCommand("buy", new String[]{"item", "apple", "price", "2.5", "vip", "true"});
        com.velmeren.mixpanelhook.Bridge.Flush();
        System.out.println("mixpanelhook.Bridge: Instantiate, RegisterSuperProps, SendCommand start and buy, Flush");
        // Sending is asynchronous, so the example waits up to 20 s for each event to reach the
        // receiver before it stops the receiver.
        UnityHost.awaitEvent("example-token", "start");
        UnityHost.awaitEvent("example-token", "buy");
        receiver.stop();
    }

    /** An NV21 frame of grey vertical stripes, 64 pixels wide, on neutral colour. */
    private static byte[] stripes(int width, int height) {
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is the neutral chroma value, so the VU half stays colourless; the luma part is
        // overwritten below.
        Arrays.fill(frame, (byte) 128);
        for (int i = 0; i < width * height; i++) {
            // Column x falls in stripe x/64; even stripes get luma 40 and odd ones 220, so x=70 is
            // in stripe 1 and bright.
            frame[i] = (byte) ((i % width) / 64 % 2 == 0 ? 40 : 220);
        }
        return frame;
    }
}
