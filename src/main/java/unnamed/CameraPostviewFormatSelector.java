/*
 * Adapts CameraConfig.a to the PostviewFormatSelector interface, passing both arguments unchanged
 * and returning its int result as the selection.
 */
package unnamed;

import androidx.camera.core.impl.CameraConfig;

import java.util.List;

public final class CameraPostviewFormatSelector implements CameraConfig.PostviewFormatSelector {
    @Override // androidx.camera.core.impl.CameraConfig.PostviewFormatSelector
    public final int select(int hdrEnabled, List supportedFormats) {
        return CameraConfig.a(hdrEnabled, supportedFormats);
    }
}
