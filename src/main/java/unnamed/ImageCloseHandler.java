/*
 * Forwards an image-close event to one of two static ImageProcessingUtil methods, passing the two
 * captured image proxies together with the closed one. Kind 0 picks ImageProcessingUtil.b, and
 * every other value picks ImageProcessingUtil.a.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

public final class ImageCloseHandler implements ForwardingImageProxy.OnImageCloseListener {
    public final ImageProxy primaryImage;
    public final ImageProxy secondaryImage;
    public final int kind;

    public ImageCloseHandler(final ImageProxy primaryImage, final ImageProxy secondaryImage, final int kind) {
        this.kind = kind;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    @Override
    public final void onImageClose(final ImageProxy imageProxy) {
        final int kind = this.kind;
        final ImageProxy secondaryImage = this.secondaryImage;
        final ImageProxy primaryImage = this.primaryImage;
        // Both branches receive the same three arguments in the same order: primaryImage,
        // secondaryImage, then the proxy being closed.
        switch (kind) {
            default: {
                ImageProcessingUtil.a(primaryImage, secondaryImage, imageProxy);
                return;
            }
            case 0: {
                ImageProcessingUtil.b(primaryImage, secondaryImage, imageProxy);
                return;
            }
        }
    }
}
