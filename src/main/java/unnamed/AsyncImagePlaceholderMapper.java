/*
 * Adapts a painter-state mapping to Kotlin's one-argument function interface. The three painters
 * are fixed at construction and passed, with each incoming state, to one of two library helpers
 * chosen by selector.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

import coil3.compose.AsyncImagePainter;
import coil3.compose.internal.UtilsKt;

import kotlin.jvm.functions.Function1;

public final class AsyncImagePlaceholderMapper implements Function1 {
    public final int selector;
    public final Painter placeholder;
    public final Painter error;
    public final Painter fallback;

    public AsyncImagePlaceholderMapper(Painter placeholder, Painter error, Painter fallback, int selector) {
        this.selector = selector;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        // Selector 0 casts the argument to the coil3 AsyncImagePainter.State. Any other value
        // casts it to the coil package's State, so a state from the other package fails with
        // ClassCastException.
        switch (this.selector) {
            case 0:
                return UtilsKt.a(this.placeholder, this.error, this.fallback, (AsyncImagePainter.State) state);
            default:
                return coil.compose.UtilsKt.b(this.placeholder, this.error, this.fallback, (coil.compose.AsyncImagePainter.State) state);
        }
    }
}
