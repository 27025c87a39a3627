/*
 * Keeps a callback container, a camera capture session, a capture request and two long timestamps
 * so they can be forwarded later as a Runnable; mode picks which static CameraCallbackMap entry
 * receives them.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.camera2.impl.CameraCallbackMap;

public final class CaptureCallbackTask implements Runnable {
    public final CameraUseCaseAdapter.CaptureCallbackContainer container;
    public final long endTime;
    public final int mode;
    public final CameraCaptureSession session;
    public final long startTime;
    public final CaptureRequest request;



    /**
     * The first long is stored as startTime and the second as endTime, and run passes them on in
     * that same order.
     */
    public CaptureCallbackTask(CameraUseCaseAdapter.CaptureCallbackContainer captureCallbackContainer, CameraCaptureSession session, CaptureRequest request, long startTimeNs, long captureTimestamp, int mode) {
        this.mode = mode;
        this.container = captureCallbackContainer;
        this.session = session;
        this.request = request;
        this.startTime = startTimeNs;
        this.endTime = captureTimestamp;
    }

    @Override
    public final void run() {
        long endTime = this.endTime;
        long startTime = this.startTime;
        // Mode 0 picks the first target, and every other mode picks the second; both receive the
        // same five values.
        switch (this.mode) {
            case 0:

				CameraCallbackMap.a(container, session, request, startTime, endTime);
				return;
			default:
				CameraCallbackMap.h(container, session, request, startTime, endTime);
        }
    }
}
