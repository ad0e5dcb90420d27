package com.velmeren.camerafocushook;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Bridge class between unity and java plug-in implementation
 */
public class Bridge {

    //Main objects and DataCache objects
    private static Camera camera;
    /**
     * Created once per start and released in StopPreview, so it is non-null whenever camera is.
     */
    private static SurfaceTexture surfaceTexture;
    private static Camera.PreviewCallback previewCallback;

    /**
     * Latest preview frame as handed over by the callback; null until the first frame arrives and
     * again after StopPreview.
     */
    private static byte[] colorBytes;
    /**
     * Cached {width, height, orientation}, filled lazily by GetCameraDimens.
     */
    private static int[] cameraDimens;

    //Internal state holders (Focus Mode Currently)
    private static int focusMode = -1;
    private static int focusFrames = 0;

    /**
     * Start camera preview. Call from Unity
     * @param pFocusMode The Device Camera focus mode you want to use
     * @param pMaxSize The maximum preview width to use
     */
    public static void StartPreview(int pFocusMode ,int pMaxSize) {
        // Opening twice would fail or leak the open camera, so StopPreview must run before
        // starting again.
        if (camera != null) { //Prevent setup from being called twice
            Log.d("bridge", "Camera has already been initialized! Called StopPreview before calling start preview again");
            return;
        }
        //Initialize camera preview
        camera = Camera.open(0);

        int numberOfCams = Camera.getNumberOfCameras();
        Log.d("bridge", "Using: " + camera.toString() + ". Found " + numberOfCams + " cameras");

        //Setup current focus mode
        // A pFocusMode other than 0, 1 or 2 leaves the camera's focus untouched and focusMode at
        // its previous value.
        if(pFocusMode == 0)
            EnableAutofocus();
        else if (pFocusMode == 1)
            EnableMacroAutofocus();
        else if(pFocusMode == 2)
            EnableContinuousAutofocus();

        if (surfaceTexture == null) {
            Log.d("bridge", "setting surface texture");
            // The preview needs a target even though frames are read through the callback, not
            // from this texture.
            surfaceTexture = new SurfaceTexture(0);
        }

        Camera.Parameters params = camera.getParameters();

        {//Set to default maximum resolution less than the size of maxPreviewSize
            List<Camera.Size> sizes = params.getSupportedPreviewSizes();
            // Cleared so GetCameraDimens rereads the size chosen below instead of a previous
            // start's.
            int[] dimens = null; cameraDimens = null;

            for(int i=0; i <sizes.size(); i++)
            {
                Camera.Size camSize = sizes.get(i);
                Log.d("bridge", "Support size: "+ sizes.get(i).width + ":" + sizes.get(i).height);

                // Keeps the widest size whose width fits, ignoring height; equal widths keep the
                // first listed. E.g. 1920x1080, 1280x720, 640x480 with pMaxSize 1300 gives
                // 1280x720.
                if (camSize.width <= pMaxSize)
                    if(dimens == null || (camSize.width > dimens[0]))
                    {
                        int width = sizes.get(i).width, height = sizes.get(i).height;
                        params.setPreviewSize(width, height);

                        dimens = new int[]{width, height};
                        camera.setParameters(params);
                    }
            }

            if (dimens == null)//If no size fits, pick the smallest size
            {
                Log.d("bridge", "Support sizes all larger than maxSize. Using smallest size");
                for(int i=0; i <sizes.size(); i++)
                {
                    Camera.Size camSize = sizes.get(i);

                    // A size replaces the current pick when its area is smaller; equal areas keep
                    // the first listed.
                    if(dimens == null || (camSize.width * camSize.height < dimens[0] * dimens[1]))
                    {
                        int width = sizes.get(i).width, height = sizes.get(i).height;
                        params.setPreviewSize(width, height);
                        dimens = new int[]{width, height};
                        camera.setParameters(params);
                    }
                }
            }


        }

        // If this fails the camera stays open and not previewing, and StopPreview is still needed
        // before another StartPreview.
        try {
            Log.d("bridge", "setting preview...");


            camera.setPreviewTexture(surfaceTexture);



            // No copy is made: readers get whatever buffer reference was stored last.
            previewCallback = new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] bytes, Camera camera) {
                    colorBytes = bytes;
                }
            };
            camera.setPreviewCallback(previewCallback);

            Log.d("bridge", "starting preview...");
            camera.startPreview();

            // This first call fills the cache, now that the preview size is final.
            Log.d("bridge", "set preview successfully. "
                    + "Dimens: " + GetCameraDimens()[0] + "x" + GetCameraDimens()[1]);

        } catch (IOException e) {
            Log.d("bridge", "set preview texture failed | surface null? " + (surfaceTexture == null));
            e.printStackTrace();
        }

        Log.d("bridge", "Focus mode is " + focusMode);
    }

    /**
     * Stop camera preview and release the camera. Call from Unity
     */
    public static void StopPreview() {
        if (camera == null) {
            Log.d("bridge", "Camera has already been released. No preview to stop");
            return;
        }

        Log.d("bridge", "Preview stopped, camera released");

        // Preview, callback and focus are shut down before release, since the camera cannot be
        // used after it.
        camera.stopPreview();
        camera.setPreviewCallback(null);
        camera.cancelAutoFocus();
        camera.release();
        camera = null;

        // Released only after the camera no longer renders into it.
        surfaceTexture.release();
        surfaceTexture = null;
        colorBytes = null;
    }

    /**
	 * Get camera stream as raw byte-input for custom post-processing. Call from Unity
	 * @return The raw preview frame bytes captured by the camera. Null if no frame has been received yet
	 */
    public static byte[] GetRawColorBytes()
    {
        return colorBytes;
    }

    /**
	 * Get Camera Width and Height. Call from Unity
	 * @return Camera Width, Height and Orientation, as an int array. A zeroed two-element array if the camera is not started.
	 */
    public static int[] GetCameraDimens() {
        if (camera == null) {
            Log.d("bridge", "Camera NULL!");
            // Only two elements, so index 2 may be read only while the camera is open.
            return new int[2];
        }
        if (cameraDimens == null) {
            // Orientation comes from camera 0, the same id StartPreview opens.
            Camera.Size camDimens = camera.getParameters().getPreviewSize();

            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);

            cameraDimens = new int[]{camDimens.width, camDimens.height, info.orientation};

        }
        return cameraDimens;
    }

    /**
	 * Get Camera Texture. Call from Unity
     * @param pQuality The quality of returned stream
	 * @return The bytes for the camera texture (as a jpg).
	 */
    public static byte[] GetCameraTexture(int pQuality)
    {
        if (colorBytes == null) {
            Log.d("bridge", "Colours NULL!");
            return new byte[0];
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Assumes NV21 frames sized by the cached preview dimensions; pQuality follows
        // compressToJpeg's 0 to 100 scale.
        YuvImage yuv = new YuvImage(colorBytes, ImageFormat.NV21, GetCameraDimens()[0], GetCameraDimens()[1], null);
        yuv.compressToJpeg(new Rect(0, 0, GetCameraDimens()[0], GetCameraDimens()[1]), pQuality, byteArrayOutputStream);

        return byteArrayOutputStream.toByteArray();
    }

    /**
	 * Get number of bits per pixel. Since bytes require 8 bits, the number of bytes required for a pixel can be found by dividing the number of bits for a given pixel by 8.
	 * @return Bit per Pixel count as an int.
	 */
    public static int GetBitPerPixel()
    {
        // Requires an open camera. For NV21 this is 12, so a 640x480 frame holds 640*480*12/8 =
        // 460800 bytes.
        int currentFormat = camera.getParameters().getPreviewFormat();
        return ImageFormat.getBitsPerPixel(currentFormat);
    }



    /**
     * Private method used to enable autofocus on the camera instance
     */
    private static void EnableAutofocus() {
        Log.d("bridge", "Camera autoFocus begin");

        Camera.Parameters params = camera.getParameters();

        List<String> supportedFocusModes = params.getSupportedFocusModes();
        if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(params);

            // Updated only when the mode was accepted, so a failure keeps the previous value.
            focusMode = 0;
            Log.d("bridge", "Focus mode " + params.getFocusMode());
            Log.d("bridge", "Focus length " + params.getFocalLength());
            Log.d("bridge", "Camera autoFocus complete");
        } else {
            Log.d("bridge", "Camera autoFocus failed. " + (supportedFocusModes == null ? "focusModes null!" : "AutoFocus not supported "));
        }
    }

    /**
     * Private method used to enable macro autofocus on the camera instance
     */
    private static void EnableMacroAutofocus() {
        Log.d("bridge", "Camera macroFocus begin");

        Camera.Parameters params = camera.getParameters();

        List<String> supportedFocusModes = params.getSupportedFocusModes();
        if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
            camera.setParameters(params);

            focusMode = 1;
            Log.d("bridge", "Focus mode " + params.getFocusMode());
            Log.d("bridge", "Focus length " + params.getFocalLength());
            Log.d("bridge", "Camera macroFocus complete");
        } else {
            Log.d("bridge", "Camera macroFocus failed. " + (supportedFocusModes == null ? "focusModes null!" : "macroFocus Focus not supported "));
            // After this fallback focusMode is 0 if auto is supported, otherwise unchanged.
            EnableAutofocus(); //Fallback to autofocus if macro focus isn't supported
        }
    }

    /**
     * Private method used to enable continuous autofocus on the camera instance
     */
    private static void EnableContinuousAutofocus() {
        Log.d("bridge", "Camera continuous-focus begin");

        Camera.Parameters params = camera.getParameters();

        List<String> supportedFocusModes = params.getSupportedFocusModes();
        if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(params);

            focusMode = 2;
            Log.d("bridge", "Focus mode " + params.getFocusMode());
            Log.d("bridge", "Focus length " + params.getFocalLength());
            Log.d("bridge", "Camera continuous-focus complete");
        } else {
            Log.d("bridge", "Camera continuous-focus failed. " + (supportedFocusModes == null ? "focusModes null!" : "Continuous Focus not supported "));
            EnableAutofocus(); //Fallback to autofocus if continuous focus isn't supported
        }
    }

    /**
     * Set a single focus area and trigger an autofocus, if autofocus is supported
     * @param pX The top left x of the focus rectangle (as an int)
     * @param pY The top left y of the focus rectangle (as an int)
     * @param pWidth The width of the focus rectangle
     * @param pHeight The height of the focus rectangle
     */
    public static void SetSizedAutofocusAreas(int pX, int pY, int pWidth, int pHeight) {
        // Does nothing unless the camera is open and supports auto focus.
        if (camera == null) {
            Log.d("bridge", "Camera null on SizedFocus");
            return;
        }

        Camera.Parameters params = camera.getParameters();
        List<String> supportedFocusModes = params.getSupportedFocusModes();
        if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {

            // Stops any running focus scan before new areas are applied.
            camera.cancelAutoFocus();

            Rect focusArea = new Rect(pX, pY, pX + pWidth, pY + pHeight);

            // Weight 1000 is the top of the allowed 1 to 1000 range; with a single area it has no
            // rival.
            Camera.Area area = new Camera.Area(focusArea, 1000);
            List<Camera.Area> areas = new ArrayList<Camera.Area>();
            areas.add(area);

            params.setFocusAreas(areas);
            camera.setParameters(params);

            // The focus result is ignored; the call only triggers a scan over the new area.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    //Do nothing
                }
            });
        }
    }

    /**
     * Check if the device has a back facing camera
     * @return true if any camera faces back, or if the camera is not started
     */
    public static boolean IsCameraBackFacing() {
        // Checks every camera on the device, not only the opened one; with no open camera it
        // answers true.
        if (camera != null) {
            int numberOfCams = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCams; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
                    return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Get the device information collected from the camera manager. Call from unity to debug camera known device cases.
     * @return A concatenated message with the current device information
     */
    public static String GetDeviceInformation() {
        // Reading parameters requires the open camera.
        if (camera == null)
            return "Camera not started";

        StringBuilder message = new StringBuilder();
        message.append("Device Information" + "\n" +
                "Product: " + Build.PRODUCT + "\n" +
                "Brand: " + Build.BRAND + "\n" +
                "Manufacturer: " + Build.MANUFACTURER + "\n" +
                "Model: " + Build.MODEL + "\n");
        message.append("Android Version: " + Build.VERSION.RELEASE + "\n");

        int numberOfCams = Camera.getNumberOfCameras();
        message.append("Available cameras x:" + numberOfCams + "\n");
        for (int i = 0; i < numberOfCams; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info != null)
                message.append("Camera[" + i + "]: " + (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK ? " Backfacing " : " Frontfacing ") + " rotation " + info.orientation + "\n");
        }

        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();



        message.append("\nSupported Preview Resolutions:" + "\n");
        for(int i=0; i<sizes.size(); i++) {
            message.append(sizes.get(i).width + "x" + sizes.get(i).height + ",");
        }

        // Index 2 is present here because the camera is open, so the cache holds three elements.
        message.append("\nPreview Size: " + GetCameraDimens()[0] + "x" + GetCameraDimens()[1] + "\n");
        message.append("Camera Rotation: " + GetCameraDimens()[2]);


        return message.toString();
    }
}
