/*
 * Supplies a value computed anew on each invoke: $switch 0 calls MenuGroupShapes.b with the
 * captured instance, and any other value calls MenuGroupShapes.a.
 */
package unnamed;

import androidx.compose.material3.MenuGroupShapes;

import kotlin.jvm.functions.Function0;

public final class MenuGroupShapeSupplier implements Function0 {
    public final /* synthetic */ int $switch;
    public final /* synthetic */ MenuGroupShapes $this_asState;

    @Override
    public final Object invoke() {
        switch ($switch) {
            case 0:
                return MenuGroupShapes.b($this_asState);
            default:
                return MenuGroupShapes.a($this_asState);
        }
    }

    public /* synthetic */ MenuGroupShapeSupplier(MenuGroupShapes menuGroupShapes, int i) {
        this.$switch = i;
        this.$this_asState = menuGroupShapes;
    }
}
