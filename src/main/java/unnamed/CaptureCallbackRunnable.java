/*
 * Wraps one camera capture callback so it can run later as a Runnable. The constructor stores the
 * container, session, request and result. run passes all four, unchanged, to one of two static
 * methods of CameraCallbackMap, chosen by id.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.camera2.impl.CameraCallbackMap;

public final class CaptureCallbackRunnable implements Runnable {
    // Selects which capture callback is forwarded.
    public final int id;
    public final CameraUseCaseAdapter.CaptureCallbackContainer container;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final CaptureResult result;

    /**
     * The id comes last here but is stored first. The fields are final, so one instance always
     * replays the same capture. None of the values are checked for null here.
     */
    public CaptureCallbackRunnable(CameraUseCaseAdapter.CaptureCallbackContainer captureCallbackContainer, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult, int i) {
        this.id = i;
        this.container = captureCallbackContainer;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.result = captureResult;
    }

    @Override
    public final void run() {
        // Only id 0 reaches c. Every other value, including negative ones, falls to m, so a new
        // target needs its own case placed before default.
        switch (this.id) {
            case 0:
                CameraCallbackMap.c(this.container, this.session, this.request, this.result);
                return;
            default:
                CameraCallbackMap.m(this.container, this.session, this.request, this.result);
                return;
        }
    }
}
