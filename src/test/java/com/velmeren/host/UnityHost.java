package com.velmeren.host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;

import com.velmeren.stubs.MixpanelReceiver;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.IOException;

/** What the phone and the game set up before Unity calls the plug-ins, for the example and the tests. */
public final class UnityHost {

    private static MixpanelReceiver receiver;

    private UnityHost() {
    }

    /** Camera 0 faces back with orientation 90, has a focal length and the given focus modes. */
    public static void setUpBackCamera(String... focusModes) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        Camera camera = Camera.open(0);
        Camera.Parameters params = camera.getParameters();
        params.set("focal-length", "4.2");
        shadowOf(params).setSupportedFocusModes(focusModes);
        camera.setParameters(params);
        camera.release();
    }

    /**
     * Points Mixpanel at the receiver through the app's meta-data, as a game's manifest would.
     * Mixpanel keeps the first endpoint it reads for the whole run, so the receiver is started once.
     */
    public static MixpanelReceiver pointMixpanelAtReceiver(Context context) throws IOException {
        if (receiver == null) {
            receiver = new MixpanelReceiver();
        }
        Bundle metaData = new Bundle();
        metaData.putString("com.mixpanel.android.MPConfig.EventsEndpoint", receiver.eventsEndpoint());
        metaData.putBoolean("com.mixpanel.android.MPConfig.DisableDecideChecker", true);
        metaData.putBoolean("com.mixpanel.android.MPConfig.DisableViewCrawler", true);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        return receiver;
    }

    /** The properties of the event the receiver got under this name and token, waiting 20 s at most. */
    public static JSONObject awaitEvent(String token, String name) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            for (JSONObject event : receiver.events()) {
                JSONObject properties = event.getJSONObject("properties");
                if (event.getString("event").equals(name) && token.equals(properties.optString("token"))) {
                    return properties;
                }
            }
            Thread.sleep(50);
        }
        fail("the receiver got no event " + name + " for " + token);
        return null;
    }
}
