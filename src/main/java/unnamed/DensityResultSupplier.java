/*
 * Holds a Density and an index fixed at construction; invoke passes the density to one of seven
 * Compose library calls chosen by the index, and any index outside 0 to 5 takes the last call.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DensityResultSupplier implements Function0 {

    public final Density density;

    public DensityResultSupplier(Density density, int index) {
        this.index = index;
        this.density = density;
    }

    public final int index;

    @Override
    public final Object invoke() {
        // Index 1 returns the library result unchanged, while every other case boxes a float as
        // Float, so the type of the returned Object depends on the index.
        switch (index) {
            case 0:
                return Float.valueOf(AnchoredDraggableKt.d(density));

            case 1:
                return NavigationRailKt.n(density);

            case 2:
                return Float.valueOf(SheetState.e(density));

            case 3:
                return Float.valueOf(SheetState.d(density));

            case 4:
                return Float.valueOf(((SheetState.Companion) null).a(density));

            case 5:
                return Float.valueOf(((SheetState.Companion) null).c(density));

            default:
                return Float.valueOf(SwipeToDismissBoxState.a(density));
        }
    }
}
