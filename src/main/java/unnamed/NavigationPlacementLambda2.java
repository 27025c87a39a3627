/*
 * Holds the measured placeables and layout numbers of a navigation item so they can be placed
 * later in a Placeable.PlacementScope. Invoking it forwards all fourteen captured values, then the
 * scope, in one fixed order to NavigationBarKt.o or NavigationRailKt.c. The variant chooses which
 * one, and invoke returns that call's result.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class NavigationPlacementLambda2 implements Function1 {
    /**
     * Fixed at construction; only 0 is told apart from all other values.
     */
    public final int variant;
    public final Placeable placeable;
    public final boolean flag;
    public final float fraction;
    public final Placeable secondPlaceable;
    public final int offset;
    public final float startFraction;
    public final float endFraction;
    public final Placeable thirdPlaceable;
    public final int spacing;
    public final float padding;
    public final Placeable fourthPlaceable;
    public final int size;
    public final float scale;
    public final int width;

    /**
     * Callers must match this positional order exactly. Floats and ints sit side by side
     * (fraction, offset, startFraction, endFraction, spacing, padding), so a swapped pair still
     * compiles. Variant comes last.
     */
    public NavigationPlacementLambda2(Placeable placeable, boolean flag, float fraction, Placeable secondPlaceable, int offset, float startFraction, float endFraction, Placeable thirdPlaceable, int spacing, float padding, Placeable fourthPlaceable, int size, float scale, int width, int variant) {
        this.variant = variant;
        this.placeable = placeable;
        this.flag = flag;
        this.fraction = fraction;
        this.secondPlaceable = secondPlaceable;
        this.offset = offset;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.thirdPlaceable = thirdPlaceable;
        this.spacing = spacing;
        this.padding = padding;
        this.fourthPlaceable = fourthPlaceable;
        this.size = size;
        this.scale = scale;
        this.width = width;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 uses the navigation bar placement; every other value uses the rail placement,
        // with identical arguments.
        switch (this.variant) {
            case 0: {
                int width = this.width;
                // A non-PlacementScope argument throws ClassCastException here.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return NavigationBarKt.o(this.placeable, this.flag, this.fraction, this.secondPlaceable, this.offset, this.startFraction, this.endFraction, this.thirdPlaceable, this.spacing, this.padding, this.fourthPlaceable, this.size, this.scale, width, placementScope);
            }
            default: {
                int width = this.width;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return NavigationRailKt.c(this.placeable, this.flag, this.fraction, this.secondPlaceable, this.offset, this.startFraction, this.endFraction, this.thirdPlaceable, this.spacing, this.padding, this.fourthPlaceable, this.size, this.scale, width, placementScope);
            }
        }
    }
}
