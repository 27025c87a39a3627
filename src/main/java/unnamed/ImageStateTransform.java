/*
 * Combines three Function1 callbacks into one Function1 over an image painter state. Kind 0
 * forwards to coil's UtilsKt.c and any other kind to coil3's internal UtilsKt.b, with the state in
 * the last position.
 */
package unnamed;

import coil.compose.AsyncImagePainter;
import coil.compose.UtilsKt;

import kotlin.jvm.functions.Function1;

public final class ImageStateTransform implements Function1 {
    /**
     * Only zero versus non-zero matters, and p1 must be the State type of the chosen library or
     * the cast fails.
     */
    public final int kind;
    public final Function1 first;
    public final Function1 second;
    public final Function1 third;

    public ImageStateTransform(Function1 loading, Function1 success, Function1 error, int kind) {
        this.kind = kind;
        this.first = loading;
        this.second = success;
        this.third = error;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                Function1 error = this.third;
                return UtilsKt.c(first, second, error, (AsyncImagePainter.State) p1);
            }

            default: {
                Function1 error = this.third;
                return coil3.compose.internal.UtilsKt.b(first, second, error, (coil3.compose.AsyncImagePainter.State) p1);
            }
        }
    }
}
