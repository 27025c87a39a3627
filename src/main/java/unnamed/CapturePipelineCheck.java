/*
 * Wraps a CameraProperties value as a Kotlin no-argument function whose Boolean result comes from
 * one of two static checks, picked by an integer variant.
 */
package unnamed;

import androidx.camera.camera2.compat.workaround.CapturePipelineTorchCorrection;
import androidx.camera.camera2.impl.CameraProperties;
import androidx.camera.camera2.impl.CapturePipelineImpl;

import kotlin.jvm.functions.Function0;

public final class CapturePipelineCheck implements Function0 {
    public final int variant;
    public final CameraProperties cameraProperties;

    public CapturePipelineCheck(CameraProperties cameraProperties, int i) {
        this.variant = i;
        this.cameraProperties = cameraProperties;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        CameraProperties cameraProperties = this.cameraProperties;
        boolean result;
        // Variant 0 calls CapturePipelineImpl.b; any other value, including negatives, calls
        // CapturePipelineTorchCorrection.b.
        switch (i) {
            case 0:
                result = CapturePipelineImpl.b(cameraProperties);
                break;
            default:
                result = CapturePipelineTorchCorrection.b(cameraProperties);
                break;
        }
        // The boolean is autoboxed because Function0.invoke returns Object.
        return result;
    }
}
