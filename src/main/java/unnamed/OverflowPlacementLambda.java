/*
 * Wraps a list of placeables and their positions as a one-argument function of a
 * Placeable.PlacementScope. Variant 0 passes all three to OverflowMeasurePolicy.a, and any other
 * value to OverflowMeasurePolicy.b.
 */
package unnamed;

import androidx.compose.material3.OverflowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OverflowPlacementLambda implements Function1 {
    public final int variant;
    public final List positions;
    public final ArrayList placeables;

    /**
     * Keeps references to both lists, not copies. Note the parameter order: placeables first, then
     * positions.
     */
    public OverflowPlacementLambda(ArrayList placeables, ArrayList positions, int variant) {
        this.variant = variant;
        this.positions = positions;
        this.placeables = placeables;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                return OverflowMeasurePolicy.a(this.placeables, this.positions, (Placeable.PlacementScope) p1);
            default:
                return OverflowMeasurePolicy.b(this.placeables, this.positions, (Placeable.PlacementScope) p1);
        }
    }
}
