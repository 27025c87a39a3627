/*
 * Supplies Coil's singleton image loader factory by passing the given Context to
 * SingletonImageLoaderKt.a. It holds no state.
 */
package unnamed;

import android.content.Context;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.SingletonImageLoaderKt;

public final class CoilImageLoaderFactory implements SingletonImageLoader.Factory {

    @Override
    public final ImageLoader newImageLoader(Context context) {
        return SingletonImageLoaderKt.a(context);
    }
}
