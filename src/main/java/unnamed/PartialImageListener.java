/*
 * A platform ImageDecoder partial-image callback that passes each DecodeException to
 * StaticImageDecoder.a and returns its boolean.
 */
package unnamed;

import android.graphics.ImageDecoder;

import coil3.decode.StaticImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return StaticImageDecoder.a(decodeException);
    }
}
