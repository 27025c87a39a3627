/*
 * Wraps a TwoWayConverter in a Function1 that passes its argument, together with the converter, to
 * one of four functions. Selectors 0 and 1 use the offset spec's a and b, and 2 and any other
 * value use the size spec's a and b.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.material3.adaptive.layout.DerivedOffsetAnimationSpec$vectorize$1;
import androidx.compose.material3.adaptive.layout.DerivedSizeAnimationSpec$vectorize$1;
import androidx.compose.ui.unit.IntRect;

import kotlin.jvm.functions.Function1;

public final class VectorizeConverterDispatcher implements Function1 {
    public final int selector;
    public final TwoWayConverter converter;

    public VectorizeConverterDispatcher(TwoWayConverter twoWayConverter, int i) {
        this.selector = i;
        this.converter = twoWayConverter;
    }

    @Override
    public final Object invoke(Object p) {
        // Selectors 0 and 2 expect an AnimationVector, while 1 and any other value expect an
        // IntRect. A mismatched argument throws ClassCastException before the call.
        switch (this.selector) {
            case 0:
                return DerivedOffsetAnimationSpec$vectorize$1.a(this.converter, (AnimationVector) p);
            case 1:
                return DerivedOffsetAnimationSpec$vectorize$1.b(this.converter, (IntRect) p);
            case 2:
                return DerivedSizeAnimationSpec$vectorize$1.a(this.converter, (AnimationVector) p);
            default:
                return DerivedSizeAnimationSpec$vectorize$1.b(this.converter, (IntRect) p);
        }
    }
}
