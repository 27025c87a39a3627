/*
 * Captures a target object, two object arguments and an int so that one static call into camera,
 * video-encoder or transport-upload code can run as a Runnable. run switches on kind, casts the
 * slots to the types that branch needs and makes exactly one call. Kinds 1 to 3 have no dedicated
 * constructor and go through the generic one, so their slot types must match the casts in run.
 */
package unnamed;

import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.SessionConfig;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.view.CameraController;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

public final class DeferredCallRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final int intArg;

    public DeferredCallRunnable(CameraCaptureCallback callback, CameraCallbackMap callbackMap, RequestMetadata metadata, int i) {
        this.kind = 0;
        this.target = callback;
        this.arg1 = callbackMap;
        this.arg2 = metadata;
        this.intArg = i;
    }

    /**
     * Kind-4 constructor; the trailing Runnable lands in arg2 and is handed on as the last
     * argument of the upload call.
     */
    public DeferredCallRunnable(Uploader uploader, TransportContext transportContext, int i, Runnable runnable) {
        this.kind = 4;
        this.target = uploader;
        this.arg1 = transportContext;
        this.intArg = i;
        this.arg2 = runnable;
    }

    /**
     * The int comes second here but kind comes last. For example, (controller, 3, config,
     * selector, 1) runs the kind-1 camera controller call with int 3.
     */
    public DeferredCallRunnable(Object obj, int i, Object obj2, Object obj3, int i2) {
        this.kind = i2;
        this.target = obj;
        this.intArg = i;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraCallbackMap.i((CameraCaptureCallback) this.target, (CameraCallbackMap) this.arg1, (RequestMetadata) this.arg2, this.intArg);
                return;
            case 1:
                CameraController.a((CameraController) this.target, this.intArg, (SessionConfig) this.arg1, (CameraSelector) this.arg2);
                return;
            case 2:
                EncoderImpl.j((EncoderCallback) this.target, this.intArg, (String) this.arg1, (Throwable) this.arg2);
                return;
            case 3:
                EncoderImpl.d((EncoderImpl) this.target, this.intArg, (String) this.arg1, (Throwable) this.arg2);
                return;
            // Kind 4 and any value outside 0 to 3 reach the Uploader call.
            default:
                Uploader.i((Uploader) this.target, (TransportContext) this.arg1, this.intArg, (Runnable) this.arg2);
                return;
        }
    }
}
