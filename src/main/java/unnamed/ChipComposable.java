/*
 * Holds every argument of a chip call and replays them when invoked with a Composer and an
 * Integer. The label fixed at construction picks the target: 0 forwards to ChipKt.H and any other
 * value to ChipKt.q, both with the same argument order.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipComposable implements Function2 {
    public final int label;
    public final Function0 action;
    public final Function2 content;
    public final Modifier modifier;
    public final boolean flag;
    public final Function2 extraContent;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    /**
     * Passed through unchanged, together with defaults, as the two int arguments after
     * interactionSource.
     */
    public final int changed;
    public final int defaults;

    /**
     * label is the last constructor parameter even though it is the first field, so callers must
     * pass it last.
     */
    public ChipComposable(Function0 function0, Function2 function2, Modifier modifier, boolean flag, Function2 extraFunction2, Shape shape, ChipColors chipColors, ChipElevation chipElevation, ChipBorder chipBorder, MutableInteractionSource mutableInteractionSource, int changed, int defaults, int label) {
        this.label = label;
        this.action = function0;
        this.content = function2;
        this.modifier = modifier;
        this.flag = flag;
        this.extraContent = extraFunction2;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = chipBorder;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                // obj must be the Composer and obj2 a non-null Integer; a null obj2 throws on
                // intValue, and any other type throws on the cast.
                return ChipKt.H(this.action, this.content, this.modifier, this.flag, this.extraContent, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Every label other than 0 ends here, so 1, 2 or -1 all call ChipKt.q.
                return ChipKt.q(this.action, this.content, this.modifier, this.flag, this.extraContent, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
