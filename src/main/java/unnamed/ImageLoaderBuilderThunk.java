/*
 * Defers a call on a captured Coil ImageLoader.Builder until invoke runs. For classId 0 the
 * builder goes to the static ImageLoader.Builder.b, and for any other value to
 * ImageLoader.Builder.c. Whatever that call returns is handed back unchanged.
 */
package unnamed;

import coil.ImageLoader;

import kotlin.jvm.functions.Function0;

public final class ImageLoaderBuilderThunk implements Function0 {
    public final int classId;
    public final ImageLoader.Builder builder;

    public ImageLoaderBuilderThunk(ImageLoader.Builder builder, int i) {
        this.classId = i;
        this.builder = builder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        ImageLoader.Builder builder = this.builder;
        switch (i) {
            case 0:
                return ImageLoader.Builder.b(builder);
            default:
                return ImageLoader.Builder.c(builder);
        }
    }
}
