/*
 * Forwards every image-available notification from an ImageReaderProxy directly to ImageCapture.b,
 * keeping no state.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageCaptureAvailableListener implements ImageReaderProxy.OnImageAvailableListener {
    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        ImageCapture.b(imageReaderProxy);
    }
}
