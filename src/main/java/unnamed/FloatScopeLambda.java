/*
 * Bundles a captured float and a target object into one Function1, and invoke forwards target,
 * value and the single argument to one of four static functions chosen by switching_field, casting
 * target and argument to that function's types.
 */
package unnamed;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.StrategyKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;

import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupKt;

import kotlin.jvm.functions.Function1;

public final class FloatScopeLambda implements Function1 {
    /**
     * Values 0, 1 and 2 pick the first three cases and any other value picks the
     * TabIndicatorOffsetNode call. target must match the choice (State, SheetState, KeylineList,
     * otherwise Placeable), or invoke throws ClassCastException.
     */
    public final int switching_field;
    public final Object target;
    public final float value;

    /**
     * Parameters come in the order value, selector, target, which is not the field order.
     */
    public FloatScopeLambda(float value, int i, Object obj) {
        this.switching_field = i;
        this.target = obj;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        return switch (this.switching_field) {
            case 0 -> AchievementPopupKt.g((State) this.target, this.value, (ContentDrawScope) object);
            case 1 -> SheetDefaultsKt.f((SheetState) this.target, this.value, (GraphicsLayerScope) object);
            case 2 -> StrategyKt.b((KeylineList) this.target, this.value, (KeylineListScope) object);
            default ->
                    TabIndicatorOffsetNode.a((Placeable) this.target, this.value, (Placeable.PlacementScope) object);
        };
    }
}
