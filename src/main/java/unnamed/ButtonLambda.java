/*
 * Bundles the arguments of a button (click handler, shapes, modifier, enabled flag, colors,
 * elevation, border, content padding, interaction source, content lambda and two int flags) into a
 * Function2 that can replay them later with a Composer and an int. The constructor stores them
 * together with a variant number, and invoke uses that number to choose which ButtonKt function
 * receives them. Each branch passes the same stored values in the same order, with the Composer
 * and the unboxed int appended last.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonLambda implements Function2 {
    public final ButtonColors $colors;
    /**
     * $changed and $changed1 are passed through untouched; nothing in this class reads or changes
     * them.
     */
    public final int $changed;
    public final int $changed1;
    public final boolean $enabled;
    public final ButtonElevation $elevation;
    public final BorderStroke $border;
    public final MutableInteractionSource $interactionSource;
    public final ButtonShapes $shapes;
    public final PaddingValues $contentPadding;
    public final Function3 $content;
    public final Function0 $onClick;
    public final Modifier $modifier;
    /**
     * Selects the ButtonKt target in invoke: 0 to 3 pick a, b, i and c, and anything else picks f.
     */
    public final int $switching_field;

    /**
     * The variant comes last, after the two int flags, although it is the first field assigned.
     */
    public ButtonLambda(Function0 onClick, ButtonShapes shapes, Modifier modifier, boolean enabled, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, int changed, int changed1, int variant) {
        this.$switching_field = variant;
        this.$onClick = onClick;
        this.$shapes = shapes;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$colors = colors;
        this.$elevation = elevation;
        this.$border = border;
        this.$contentPadding = contentPadding;
        this.$interactionSource = interactionSource;
        this.$content = content;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switching_field) {
            case 0: {
                // The first argument must be a Composer and the second a non-null Integer;
                // otherwise the cast throws ClassCastException or the unboxing throws
                // NullPointerException.
                Composer composer = (Composer) obj;
                return ButtonKt.a(this.$onClick, this.$shapes, this.$modifier, this.$enabled, this.$colors, this.$elevation, this.$border, this.$contentPadding, this.$interactionSource, this.$content, this.$changed, this.$changed1, composer, ((Integer) obj2).intValue());
            }
            case 1: {
                Composer composer = (Composer) obj;
                return ButtonKt.b(this.$onClick, this.$shapes, this.$modifier, this.$enabled, this.$colors, this.$elevation, this.$border, this.$contentPadding, this.$interactionSource, this.$content, this.$changed, this.$changed1, composer, ((Integer) obj2).intValue());
            }
            case 2: {
                Composer composer = (Composer) obj;
                return ButtonKt.i(this.$onClick, this.$shapes, this.$modifier, this.$enabled, this.$colors, this.$elevation, this.$border, this.$contentPadding, this.$interactionSource, this.$content, this.$changed, this.$changed1, composer, ((Integer) obj2).intValue());
            }
            case 3: {
                Composer composer = (Composer) obj;
                return ButtonKt.c(this.$onClick, this.$shapes, this.$modifier, this.$enabled, this.$colors, this.$elevation, this.$border, this.$contentPadding, this.$interactionSource, this.$content, this.$changed, this.$changed1, composer, ((Integer) obj2).intValue());
            }
            // Reached for any variant outside 0 to 3, negative values included, so an unexpected
            // number still produces a call rather than an error.
            default: {
                Composer composer = (Composer) obj;
                return ButtonKt.f(this.$onClick, this.$shapes, this.$modifier, this.$enabled, this.$colors, this.$elevation, this.$border, this.$contentPadding, this.$interactionSource, this.$content, this.$changed, this.$changed1, composer, ((Integer) obj2).intValue());
            }
        }
    }
}
