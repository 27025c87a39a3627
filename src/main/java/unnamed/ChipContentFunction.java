/*
 * Holds a full set of chip arguments, fixed at construction, and replays them each time it is
 * invoked as a two-argument Kotlin function with a Composer and a boxed int. The stored kind picks
 * the target: 0 calls ChipKt.I and any other value calls ChipKt.D. Both targets receive the same
 * fourteen stored values in the same order, followed by the composer and the unboxed int. All
 * fields are final, so every invocation passes identical stored arguments.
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

/**
 * Chip content callback that forwards to one of two chip composables, chosen by {@code kind}.
 */
public final class ChipContentFunction implements Function2 {
    /**
     * Only 0 is tested, so every other value, including negatives such as -1, falls to the
     * ChipKt.D branch.
     */
    public final int kind;
    public final Function0 action;
    public final Function2 firstContent;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 secondContent;
    public final Function2 thirdContent;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    /**
     * changed, changed1 and defaults are passed through untouched as the twelfth to fourteenth
     * arguments; this class never reads or alters their bits.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ChipContentFunction(Function0 action, Function2 firstContent, Modifier modifier, boolean enabled, Function2 secondContent, Function2 thirdContent, Shape shape, ChipColors colors, ChipElevation elevation, ChipBorder border, MutableInteractionSource interactionSource, int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
        this.action = action;
        this.firstContent = firstContent;
        this.modifier = modifier;
        this.enabled = enabled;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The second argument must be a boxed Number: a null throws NullPointerException
                // and another type throws ClassCastException, before the chip call runs, as does a
                // first argument that is not a Composer on the line above.
                int intValue = ((Number) changedArg).intValue();
                return ChipKt.I(this.action, this.firstContent, this.modifier, this.enabled, this.secondContent, this.thirdContent, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                return ChipKt.D(this.action, this.firstContent, this.modifier, this.enabled, this.secondContent, this.thirdContent, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, this.defaults, composer, intValue);
            }
        }
    }
}
