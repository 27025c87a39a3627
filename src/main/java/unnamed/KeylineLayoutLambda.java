/*
 * Turns captured floats and one object into a Function1 for carousel keyline building or layout
 * placement. The four-argument constructor stores an Arrangement with an index chosen by the
 * caller, where 0 or 1 selects one of two keyline builders that receive a KeylineListScope. The
 * Placeable constructor fixes index 2, whose branch places that Placeable through a
 * PlacementScope. The value field holds either object and is cast back according to the index.
 */
package unnamed;

import androidx.compose.foundation.style.StyleInnerNode;
import androidx.compose.material3.carousel.Arrangement;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.KeylinesKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class KeylineLayoutLambda implements Function1 {
    public final int lambdaIndex;
    public final float extent;
    public final float keylineWidth;
    /**
     * Holds an Arrangement for indexes 0 and 1 and a Placeable for index 2; an Arrangement
     * constructor given an index of 2 or more throws ClassCastException in invoke.
     */
    public final Object value;

    public KeylineLayoutLambda(Placeable placeable, float keylineWidth, float extent) {
        this.lambdaIndex = 2;
        this.value = placeable;
        this.keylineWidth = keylineWidth;
        this.extent = extent;
    }

    public KeylineLayoutLambda(float keylineWidth, Arrangement arrangement, float extent, int i) {
        this.lambdaIndex = i;
        this.keylineWidth = keylineWidth;
        this.value = arrangement;
        this.extent = extent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaIndex) {
            case 0:
                return KeylinesKt.a(this.keylineWidth, (Arrangement) this.value, this.extent, (KeylineListScope) obj);
            case 1:
                return KeylinesKt.b(this.keylineWidth, (Arrangement) this.value, this.extent, (KeylineListScope) obj);
            default:
                return StyleInnerNode.a((Placeable) this.value, this.keylineWidth, this.extent, (Placeable.PlacementScope) obj);
        }
    }
}
