/*
 * Forwards an image-available callback to a static helper on the stored reader's class, passing
 * the stored reader, the stored listener and the reader that fired.
 */
package unnamed;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.imagecapture.NoMetadataImageReader;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageAvailableForwarder2 implements ImageReaderProxy.OnImageAvailableListener {
   public final int kind;
   public final ImageReaderProxy proxy;
   public final ImageReaderProxy.OnImageAvailableListener listener;

   public ImageAvailableForwarder2(ImageReaderProxy readerProxy, ImageReaderProxy.OnImageAvailableListener onImageAvailableListener, int kind) {
      this.kind = kind;
      this.proxy = readerProxy;
      this.listener = onImageAvailableListener;
   }

   @Override
   public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
      // Kind 0 requires proxy to be a NoMetadataImageReader, and any other kind a
      // SafeCloseImageReaderProxy. The cast runs on every callback, so a mismatch throws then
      // rather than at construction.
      switch(this.kind) {
      case 0:
         NoMetadataImageReader.a((NoMetadataImageReader)this.proxy, this.listener, imageReaderProxy);
         return;
      default:
         SafeCloseImageReaderProxy.a((SafeCloseImageReaderProxy)this.proxy, this.listener, imageReaderProxy);
      }
   }
}
