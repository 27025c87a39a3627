/*
 * Forwards each image-available callback to a static method, passing both the target and the
 * reader: MetadataImageReader.b for kind 0 and ZslControlImpl.b for any other kind.
 */
package unnamed;

import androidx.camera.camera2.adapter.ZslControlImpl;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageAvailableForwarder implements ImageReaderProxy.OnImageAvailableListener {
    /**
     * Must be a MetadataImageReader for kind 0 and a ZslControlImpl otherwise; a mismatch throws
     * ClassCastException on the first image.
     */
    public final Object target;
    public final int kind;

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        switch (this.kind) {
            case 0:
                MetadataImageReader.b((MetadataImageReader) this.target, imageReaderProxy);
                return;
            default:
                ZslControlImpl.b((ZslControlImpl) this.target, imageReaderProxy);
                return;
        }
    }

    public ImageAvailableForwarder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
