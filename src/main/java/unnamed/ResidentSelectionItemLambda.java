/*
 * Wraps a list and a click callback as a three-argument Compose item lambda and forwards each call
 * to one of two item renderers. The constructor used fixes the renderer: the (items, onClick)
 * order gives kind 0 and the (onClick, items) order gives kind 1.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.residentselection.ResidentSelectionModalKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ResidentSelectionItemLambda implements Function3 {
    // Selects which item content this instance renders.
    public final int kind;
    public final List items;
    public final Function0 onClick;

    public ResidentSelectionItemLambda(List items, Function0 onClick) {
        kind = 0;
        this.items = items;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The third argument arrives boxed and is unboxed here. The list and the callback
                // are passed on unchanged in every call.
                return ResidentSelectionModalKt.forwardAreaItemLambda(this.items, this.onClick, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ResidentSelectionModalKt.forwardFavoritesItemLambda(this.items, this.onClick, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * This constructor fills the same fields as the other one, and only the argument order tells
     * them apart. Swapping the arguments at a call site therefore switches the renderer.
     */
    public ResidentSelectionItemLambda(Function0 onClick, List items) {
        kind = 1;
        this.onClick = onClick;
        this.items = items;
    }
}
