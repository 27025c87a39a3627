/*
 * Exposes one of two asynchronous steps as an AsyncFunction. It passes the stored future and the
 * preceding step's result to one of two helpers on VirtualCameraControl, chosen by selector, and
 * returns the future that helper produces.
 */
package unnamed;

import androidx.camera.core.imagecapture.CameraCapturePipeline;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.streamsharing.VirtualCameraControl;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class CapturePipelineFunction implements AsyncFunction {
    /**
     * 0 expects a CameraCapturePipeline as input; any other value expects the Void result of a
     * finished step, which is always null.
     */
    public final int selector;

    public final ListenableFuture future;

    public CapturePipelineFunction(int selector, ListenableFuture future) {
        this.selector = selector;
        this.future = future;
    }

    public final ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException {
        switch (this.selector) {
            case 0:
                return VirtualCameraControl.c(this.future, (CameraCapturePipeline) obj);
            default:
                return VirtualCameraControl.b(this.future, (Void) obj);
        }
    }
}
