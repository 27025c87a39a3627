/*
 * Captures every argument of a Material 3 icon button call together with a selector, so the button
 * can be invoked again later as a Function2 with a fresh Composer and changed mask. invoke unboxes
 * the mask and forwards the stored fields in one fixed order (onClick, modifier, enabled, colors,
 * interactionSource, shape, content, changed, defaults) to one of three IconButtonKt targets. It
 * returns whatever that target returns.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda implements Function2 {
    // Selects which IconButtonKt target is invoked.
    public final int variant;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    /**
     * Sets variant to 2, so instances built here always take the default branch. Variants 0 and 1
     * can only be reached through the other constructor.
     */
    public IconButtonLambda(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Shape shape, Function2 content, int changed, int defaults) {
        this.variant = 2;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes shape before colors, the reverse of the first constructor. Because it assigns by name,
     * invoke sees the same field values in the same order either way.
     */
    public IconButtonLambda(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // A null mask throws NullPointerException here, before any target runs.
        int intValue = ((Integer) changedObj).intValue();
        // Any value other than 0 or 1, including the 2 set by the first constructor, goes to the A
        // target.
        switch (this.variant) {
            case 0:
                return IconButtonKt.r(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changed, this.defaults, composer, intValue);
            case 1:
                return IconButtonKt.p(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changed, this.defaults, composer, intValue);
            default:
                return IconButtonKt.A(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changed, this.defaults, composer, intValue);
        }
    }
}
