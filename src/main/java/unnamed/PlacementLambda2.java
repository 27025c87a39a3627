/*
 * Captures four Placeables, each with an x and y offset. When invoked with a
 * Placeable.PlacementScope, it forwards all twelve values plus the scope to one of two
 * NavigationItemKt placement functions picked by kind.
 */
package unnamed;

import androidx.compose.material3.NavigationItemKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda2 implements Function1 {
    public final Placeable firstPlaceable;
    public final int firstX;
    public final int firstY;
    public final int fourthX;
    public final int fourthY;
    public final Placeable secondPlaceable;
    public final int secondX;
    public final int secondY;
    public final Placeable thirdPlaceable;
    public final int thirdX;
    public final int thirdY;
    public final Placeable fourthPlaceable;
    public final int kind;

    /**
     * Parameters arrive as four groups of placeable, x and y, first to fourth, followed by kind.
     * Each offset must sit next to its own placeable, because the fields keep that grouping when
     * forwarded.
     */
    public PlacementLambda2(Placeable placeable, int i, int i2, Placeable placeable2, int i3, int i4, Placeable placeable3, int i5, int i6, Placeable placeable4, int i7, int i8, int i9) {
        this.kind = i9;
        this.firstPlaceable = placeable;
        this.firstX = i;
        this.firstY = i2;
        this.secondPlaceable = placeable2;
        this.secondX = i3;
        this.secondY = i4;
        this.thirdPlaceable = placeable3;
        this.thirdX = i5;
        this.thirdY = i6;
        this.fourthPlaceable = placeable4;
        this.fourthX = i7;
        this.fourthY = i8;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        // Kind 0 calls NavigationItemKt.a, and any other kind calls NavigationItemKt.t. Both
        // receive the captured values in the same order, with the scope last.
        switch (i) {
            case 0:
                return NavigationItemKt.a(this.firstPlaceable, this.firstX, this.firstY, this.secondPlaceable, this.secondX, this.secondY, this.thirdPlaceable, this.thirdX, this.thirdY, this.fourthPlaceable, this.fourthX, this.fourthY, placementScope);
            default:
                return NavigationItemKt.t(this.firstPlaceable, this.firstX, this.firstY, this.secondPlaceable, this.secondX, this.secondY, this.thirdPlaceable, this.thirdX, this.thirdY, this.fourthPlaceable, this.fourthX, this.fourthY, placementScope);
        }
    }
}
