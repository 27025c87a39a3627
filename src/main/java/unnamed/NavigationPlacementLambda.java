/*
 * Holds three placeables, each with an x and a y. On invoke it forwards them, with the placement
 * scope, to one of three static placement functions in NavigationBarKt, NavigationItemKt or
 * NavigationRailKt. The nine-argument constructor fixes mode 1. The ten-argument one takes the
 * mode last and assigns its arguments to fields in a different order.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class NavigationPlacementLambda implements Function1 {
    public final int mode;
    public final Placeable firstPlaceable;
    public final int firstX;
    public final int firstY;
    public final Placeable secondPlaceable;
    public final int secondX;
    public final int secondY;
    public final Placeable thirdPlaceable;
    public final int thirdX;
    public final int thirdY;

    /**
     * Always mode 1, the NavigationItemKt branch. Each parameter goes to the field of the same
     * name.
     */
    public NavigationPlacementLambda(Placeable firstPlaceable, int firstX, int firstY, Placeable secondPlaceable, int secondX, int secondY, Placeable thirdPlaceable, int thirdX, int thirdY) {
        this.mode = 1;
        this.firstPlaceable = firstPlaceable;
        this.firstX = firstX;
        this.firstY = firstY;
        this.secondPlaceable = secondPlaceable;
        this.secondX = secondX;
        this.secondY = secondY;
        this.thirdPlaceable = thirdPlaceable;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
    }

    @Override
    public final Object invoke(Object obj) {
        // Modes 0 and 1 have their own targets, while 2 and any other value reach the default.
        // Every branch passes the fields in the same order.
        switch (this.mode) {
            case 0:
                return NavigationBarKt.f(this.firstPlaceable, this.firstX, this.firstY, this.secondPlaceable, this.secondX, this.secondY, this.thirdPlaceable, this.thirdX, this.thirdY, (Placeable.PlacementScope) obj);
            case 1:
                return NavigationItemKt.h(this.firstPlaceable, this.firstX, this.firstY, this.secondPlaceable, this.secondX, this.secondY, this.thirdPlaceable, this.thirdX, this.thirdY, (Placeable.PlacementScope) obj);
            default:
                return NavigationRailKt.d(this.firstPlaceable, this.firstX, this.firstY, this.secondPlaceable, this.secondX, this.secondY, this.thirdPlaceable, this.thirdX, this.thirdY, (Placeable.PlacementScope) obj);
        }
    }

    /**
     * Here the second argument becomes secondPlaceable and i and i2 become firstX and firstY. For
     * example, (a, b, 1, 2, c, 3, 4, 5, 6, 0) passes a, 1, 2, b, 3, 4, c, 5, 6 to the mode 0
     * target.
     */
    public NavigationPlacementLambda(Placeable placeable, Placeable placeable2, int i, int i2, Placeable placeable3, int i3, int i4, int i5, int i6, int i7) {
        this.mode = i7;
        this.firstPlaceable = placeable;
        this.secondPlaceable = placeable2;
        this.firstX = i;
        this.firstY = i2;
        this.thirdPlaceable = placeable3;
        this.secondX = i3;
        this.secondY = i4;
        this.thirdX = i5;
        this.thirdY = i6;
    }
}
