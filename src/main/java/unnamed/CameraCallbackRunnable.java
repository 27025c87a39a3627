/*
 * Packages a capture callback, a callback map and request metadata into a Runnable. The Runnable
 * can be handed to an executor, and when it runs it passes all three to one of two static
 * CameraCallbackMap methods, chosen by the mode fixed at construction.
 */
package unnamed;

import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.core.impl.CameraCaptureCallback;

public final class CameraCallbackRunnable implements Runnable {
    public final int mode;
    public final CameraCaptureCallback callback;
    public final CameraCallbackMap callbackMap;
    public final RequestMetadata metadata;

    public CameraCallbackRunnable(CameraCaptureCallback cameraCaptureCallback, CameraCallbackMap cameraCallbackMap, RequestMetadata requestMetadata, int i) {
        this.mode = i;
        this.callback = cameraCaptureCallback;
        this.callbackMap = cameraCallbackMap;
        this.metadata = requestMetadata;
    }

    @Override
    public final void run() {
        int i = this.mode;
        RequestMetadata requestMetadata = this.metadata;
        CameraCallbackMap cameraCallbackMap = this.callbackMap;
        CameraCaptureCallback cameraCaptureCallback = this.callback;
        // Mode 0 selects the first target. Every other value, negative ones included, falls to the
        // default, so modes 1 and 7 behave the same.
        switch (i) {
            case 0:
                CameraCallbackMap.p(cameraCaptureCallback, cameraCallbackMap, requestMetadata);
                return;
            default:
                CameraCallbackMap.g(cameraCaptureCallback, cameraCallbackMap, requestMetadata);
                return;
        }
    }
}
