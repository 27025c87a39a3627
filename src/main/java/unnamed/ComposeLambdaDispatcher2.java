/*
 * A Compose lambda taking a Composer and an Integer. It passes the stored Function3 content and
 * key, together with both arguments, to one of four composable functions chosen by variant.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.carousel.MultiAspectCarouselKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.button.ButtonPreviewsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaDispatcher2 implements Function2 {
    public final Function3 content;
    public final int key;
    public final int variant;

    /**
     * Arguments come as key, then variant, then content; swapping the two ints silently selects
     * another target.
     */
    public ComposeLambdaDispatcher2(int i, int i2, Function3 function3) {
        this.variant = i2;
        this.content = function3;
        this.key = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a boxed Integer; it is unboxed and passed on with the
        // composer unchanged.
        int intValue = ((Integer) obj2).intValue();
        // Variants 0, 1 and 2 each have their own target. Any other value, including negatives,
        // goes to MultiAspectCarouselKt.
        switch (this.variant) {
            case 0:
                return ButtonPreviewsKt.a(this.content, this.key, composer, intValue);
            case 1:
                return LazySaveableStateHolderKt.c(this.content, this.key, composer, intValue);
            case 2:
                return MenuKt.d(this.content, this.key, composer, intValue);
            default:
                return MultiAspectCarouselKt.a(this.content, this.key, composer, intValue);
        }
    }
}
