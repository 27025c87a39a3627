/*
 * Defers one of two calls until a Composer and a boxed Integer of change flags arrive. Variant 0
 * calls FloatingActionButtonKt.f and any other value calls MenuKt.u, each with both captured
 * content functions and the enabled flag.
 */
package unnamed;

import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class FabOrMenuContent implements Function2 {

    public final int variant;
    public final boolean enabled;
    public final Function2 firstContent;
    public final Function2 secondContent;

    public FabOrMenuContent(boolean enabled, Function2 firstContent, Function2 secondContent, int kind) {
        super();
        // The last constructor argument selects the variant and stays fixed for the object's
        // lifetime.
        this.variant = kind;
        this.enabled = enabled;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.variant;
        Composer composer = (Composer)object;
        int changedFlags = (((Integer)object2).intValue());
        switch(kind) {
            case 0:
                return FloatingActionButtonKt.f(this.firstContent, this.secondContent, this.enabled, composer, changedFlags);
            default:
                return MenuKt.u(this.firstContent, this.secondContent, this.enabled, composer, changedFlags);
        }
    }
}
