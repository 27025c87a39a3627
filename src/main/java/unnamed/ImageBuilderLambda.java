/*
 * Turns an ImageRequest into the result of one of six static helpers, each given the captured
 * Image and the request; the mode set at construction chooses the helper.
 */
package unnamed;

import coil3.Image;
import coil3.ImageLoader;
import coil3.request.ImageRequest;

import kotlin.jvm.functions.Function1;

public final class ImageBuilderLambda implements Function1 {
    public final int mCellLayoutMode;
    public final Image mSrc;

    public ImageBuilderLambda(Image image, int mode) {
        this.mCellLayoutMode = mode;
        this.mSrc = image;
    }

    @Override
    public final Object invoke(Object p1) {
        ImageRequest request = (ImageRequest) p1;
        // Modes 0 to 2 use helpers on ImageLoader.Builder and modes 3 and 4 use helpers on
        // ImageRequest.Builder. Any other value goes to the remaining ImageRequest.Builder helper.
        switch (this.mCellLayoutMode) {
            case 0:
                return ImageLoader.Builder.d(this.mSrc, request);
            case 1:
                return ImageLoader.Builder.g(this.mSrc, request);
            case 2:
                return ImageLoader.Builder.c(this.mSrc, request);
            case 3:
                return ImageRequest.Builder.c(this.mSrc, request);
            case 4:
                return ImageRequest.Builder.b(this.mSrc, request);
            default:
                return ImageRequest.Builder.a(this.mSrc, request);
        }
    }
}
