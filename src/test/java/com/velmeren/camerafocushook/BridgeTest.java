/*
 * Tests the camera plug-in's static Bridge, which keeps one camera in a static field between
 * calls. StartPreview opens that camera with a focus-mode index and a width limit, each preview
 * frame is kept as raw NV21 bytes, and GetCameraTexture turns the latest frame into a JPEG. Each
 * test first sets up camera 0 as back-facing with chosen focus modes. The @After method releases
 * the camera so that the next test can open it again.
 */
package com.velmeren.camerafocushook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.Camera;

import com.velmeren.host.UnityHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    @After
    public void stopPreview() {
        // Runs after every test, even a failed one, so the static camera never carries over into
        // the next test.
        Bridge.StopPreview();
    }

    private static Camera openCamera() {
        // The bridge has no getter for its camera, so the private static field is read directly.
        return ReflectionHelpers.getStaticField(Bridge.class, "camera");
    }

    @Test
    public void previewHandsFramesOverAsJpeg() throws Exception {
        UnityHost.setUpBackCamera("auto", "continuous-picture");
        Bridge.StartPreview(2, 700);
        // With a limit of 700, the 640x480 size is picked; the third value is camera 0's
        // orientation of 90.
        assertArrayEquals(new int[]{640, 480, 90}, Bridge.GetCameraDimens());
        assertEquals("continuous-picture", openCamera().getParameters().getFocusMode());

        // An NV21 frame is 12 bits per pixel: 640*480 luma bytes plus half as many VU bytes,
        // 460800 bytes in all.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        shadowOf(openCamera()).invokePreviewCallback(frame);
        // The bridge keeps the callback's buffer itself, the same array, not a copy.
        assertSame(frame, Bridge.GetRawColorBytes());
        assertEquals(12, Bridge.GetBitPerPixel());

        byte[] jpeg = Bridge.GetCameraTexture(80);
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
        assertEquals(640, image.getWidth());
        assertEquals(480, image.getHeight());
    }

    @Test
    public void textureBeforeTheFirstFrameIsEmpty() {
        UnityHost.setUpBackCamera("auto");
        Bridge.StartPreview(0, 700);
        assertEquals(0, Bridge.GetCameraTexture(80).length);
        assertNull(Bridge.GetRawColorBytes());
    }

    @Test
    public void previewSizeIsTheWidestThatFitsElseTheSmallest() {
        UnityHost.setUpBackCamera("auto");
        // 639 is below 640, so only 320x240 fits; at a limit of 100 nothing fits, and the smallest
        // size, 320x240, is used.
        Bridge.StartPreview(0, 639);
        assertArrayEquals(new int[]{320, 240, 90}, Bridge.GetCameraDimens());
        Bridge.StopPreview();

        Bridge.StartPreview(0, 100);
        assertArrayEquals(new int[]{320, 240, 90}, Bridge.GetCameraDimens());
    }

    @Test
    public void unsupportedFocusModesFallBackToAuto() {
        UnityHost.setUpBackCamera("auto");
        // Mode 1 asks for macro and mode 2 for continuous-picture; with only auto supported, both
        // fall back to auto.
        for (int mode : new int[]{1, 2}) {
            Bridge.StartPreview(mode, 700);
            assertEquals("auto", openCamera().getParameters().getFocusMode());
            Bridge.StopPreview();
        }
        UnityHost.setUpBackCamera("auto", "macro");
        Bridge.StartPreview(1, 700);
        assertEquals("macro", openCamera().getParameters().getFocusMode());
    }

    @Test
    public void secondStartLeavesTheOpenCamera() {
        UnityHost.setUpBackCamera("auto", "continuous-picture");
        Bridge.StartPreview(2, 700);
        Camera camera = openCamera();
        // The second start has no effect while a camera is open, so the size and focus mode stay
        // as the first call set them.
        Bridge.StartPreview(0, 100);
        assertSame(camera, openCamera());
        assertArrayEquals(new int[]{640, 480, 90}, Bridge.GetCameraDimens());
        assertEquals("continuous-picture", camera.getParameters().getFocusMode());
    }

    @Test
    public void focusAreaIsTheRectangleFromItsTopLeftAndSize() {
        UnityHost.setUpBackCamera("auto");
        Bridge.StartPreview(0, 700);
        Bridge.SetSizedAutofocusAreas(100, 200, 50, 60);
        List<Camera.Area> areas = openCamera().getParameters().getFocusAreas();
        assertEquals(1, areas.size());
        // Left 100, top 200, width 50 and height 60 give a right edge of 150 and a bottom edge of
        // 260.
        assertEquals(new Rect(100, 200, 150, 260), areas.get(0).rect);
        assertEquals(1000, areas.get(0).weight);
        assertTrue(shadowOf(openCamera()).hasRequestedAutoFocus());
    }

    @Test
    public void facingAndDeviceReport() {
        UnityHost.setUpBackCamera("auto");
        Bridge.StartPreview(0, 700);
        assertTrue(Bridge.IsCameraBackFacing());
        String report = Bridge.GetDeviceInformation();
        assertTrue(report, report.contains("Camera[0]:  Backfacing  rotation 90"));
        // The report lists every supported preview size, each followed by a comma.
        assertTrue(report, report.contains("320x240,640x480,"));
        assertTrue(report, report.contains("Preview Size: 640x480\nCamera Rotation: 90"));
        Bridge.StopPreview();

        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Replaces camera 0's info with a front-facing one before the next start.
        ShadowCamera.addCameraInfo(0, front);
        Bridge.StartPreview(0, 700);
        assertFalse(Bridge.IsCameraBackFacing());
    }

    @Test
    public void stopReleasesTheCamera() {
        UnityHost.setUpBackCamera("auto");
        Bridge.StartPreview(0, 700);
        Camera camera = openCamera();
        Bridge.StopPreview();
        assertTrue(shadowOf(camera).isReleased());
        // After stop, the dimensions come back as two zeros instead of three values.
        assertArrayEquals(new int[2], Bridge.GetCameraDimens());
        assertEquals("Camera not started", Bridge.GetDeviceInformation());
    }
}
