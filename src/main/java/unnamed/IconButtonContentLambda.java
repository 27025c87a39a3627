/*
 * Packs an icon button's click callback, colors, modifier, interaction source, enabled flag,
 * content slot and two int arguments into a Compose Function2. On invoke, it forwards them, with
 * the Composer and Integer, to one of three icon button functions. Which of the three constructors
 * was used fixes the kind. Kinds 0 and 2 call the app's own IconButtonKt, while kind 1 calls the
 * material3 IconButtonKt.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.button.IconButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContentLambda implements Function2 {
    public final Function0 onClick;
    public final IconButtonColors colors;
    public final Modifier modifier;
    public final MutableInteractionSource interactionSource;
    public final boolean enabled;
    public final Function2 content;
    /**
     * Neither int is read here. Both are passed unchanged as the seventh and eighth arguments of
     * every target call.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final int kind;

    /**
     * Colors come before the modifier, and the interaction source before the boolean. This order
     * gives kind 2, which reaches IconButtonKt.j.
     */
    public IconButtonContentLambda(Function0 function0, IconButtonColors iconButtonColors, Modifier modifier, MutableInteractionSource mutableInteractionSource, boolean z, Function2 function2, int i, int i2) {
        this.kind = 2;
        this.onClick = function0;
        this.colors = iconButtonColors;
        this.modifier = modifier;
        this.interactionSource = mutableInteractionSource;
        this.enabled = z;
        this.content = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * The modifier is second and the boolean third. This order gives kind 1, the only kind that
     * reaches the material3 target.
     */
    public IconButtonContentLambda(Function0 function0, Modifier modifier, boolean z, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2) {
        this.kind = 1;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = iconButtonColors;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Gives kind 0. It differs from the kind 2 constructor only in that the boolean comes before
     * the interaction source, so moving one argument switches the target from g to j.
     */
    public IconButtonContentLambda(Function0 function0, IconButtonColors iconButtonColors, Modifier modifier, boolean z, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2) {
        this.kind = 0;
        this.onClick = function0;
        this.colors = iconButtonColors;
        this.modifier = modifier;
        this.enabled = z;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Whatever the constructor order, every target receives onClick, colors, modifier,
        // interaction source, enabled, content, the two ints, then the Composer and the unboxed
        // Integer.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return IconButtonKt.g(this.onClick, this.colors, this.modifier, this.interactionSource, this.enabled, this.content, this.changedFlags, this.defaultFlags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return androidx.compose.material3.IconButtonKt.o(this.onClick, this.colors, this.modifier, this.interactionSource, this.enabled, this.content, this.changedFlags, this.defaultFlags, composer2, intValue2);
            // No constructor sets a kind other than 0, 1 or 2, so only kind 2 reaches this branch.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                return IconButtonKt.j(this.onClick, this.colors, this.modifier, this.interactionSource, this.enabled, this.content, this.changedFlags, this.defaultFlags, composer3, intValue3);
        }
    }
}
