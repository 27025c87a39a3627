/*
 * Captures a Placeable and two int offsets so a placement step can run later inside a
 * Placeable.PlacementScope. invoke hands all four to the static helper on
 * InsetsPaddingModifierNode, MinimumInteractiveModifierNode or ScrollNode, picked by kind, and
 * returns its result.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.foundation.layout.InsetsPaddingModifierNode;
import androidx.compose.material3.MinimumInteractiveModifierNode;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {

    public final int kind;
    public final int offsetX;
    public final Placeable placeable;
    public final int offsetY;

    /**
     * Fixes kind to 1, the MinimumInteractiveModifierNode branch, and takes the offsets before the
     * placeable, unlike the other constructor.
     */
    public PlacementLambda(int offsetX, int offsetY, Placeable placeable) {
        this.kind = 1;
        this.offsetX = offsetX;
        this.placeable = placeable;
        this.offsetY = offsetY;
    }

    /**
     * Any kind other than 0 or 1 selects ScrollNode. Both offsets are ints, so swapping them still
     * compiles.
     */
    public PlacementLambda(Placeable placeable, int offsetX, int offsetY, int kind) {
        this.kind = kind;
        this.placeable = placeable;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public Object invoke(Object scope) {
        switch (this.kind) {
            case 0:
                return InsetsPaddingModifierNode.c(this.offsetX, this.placeable, this.offsetY, (Placeable.PlacementScope) scope);
            case 1:
                return MinimumInteractiveModifierNode.a(this.offsetX, this.placeable, this.offsetY, (Placeable.PlacementScope) scope);
            default:
                return ScrollNode.c(this.offsetX, this.placeable, this.offsetY, (Placeable.PlacementScope) scope);
        }
    }
}
