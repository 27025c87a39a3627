/*
 * Captures every argument of a Material 3 icon toggle button call as a Compose Function2 that
 * takes a Composer and an Integer. invoke passes all stored values, in a fixed order, to one of
 * four IconButtonKt entry points chosen by the selector, then appends the Composer and the unboxed
 * int. The two constructors fill the same fields and differ only in whether shape comes before or
 * after colors. Whichever constructor built the instance, invoke always passes colors, then the
 * interaction source, then shape.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconToggleButtonInvoker implements Function2 {
    public final int selector;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconToggleButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final Function2 content;
    /**
     * changedBits and defaultBits are passed through unchanged on every invoke; this class never
     * reads or changes them.
     */
    public final int changedBits;
    public final int defaultBits;

    public IconToggleButtonInvoker(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, IconToggleButtonColors iconToggleButtonColors, MutableInteractionSource mutableInteractionSource, Shape shape, Function2 content, int changedBits, int defaultBits, int selector) {
        this.selector = selector;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = iconToggleButtonColors;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Java picks this overload when a Shape is passed fifth and the colors sixth. The resulting
     * instance behaves exactly like one built with the other constructor.
     */
    public IconToggleButtonInvoker(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Shape shape, IconToggleButtonColors iconToggleButtonColors, MutableInteractionSource mutableInteractionSource, Function2 content, int changedBits, int defaultBits, int selector) {
        this.selector = selector;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = iconToggleButtonColors;
        this.interactionSource = mutableInteractionSource;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Selector 0 calls F, 1 calls s and 2 calls l; any other value, including negatives, calls
        // c.
        switch (this.selector) {
            case 0:
                // intValue is called on the second argument, so a null there throws
                // NullPointerException before any target runs.
                return IconButtonKt.F(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedBits, this.defaultBits, (Composer) object, ((Integer) object2).intValue());
            case 1:
                return IconButtonKt.s(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedBits, this.defaultBits, (Composer) object, ((Integer) object2).intValue());
            case 2:
                return IconButtonKt.l(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedBits, this.defaultBits, (Composer) object, ((Integer) object2).intValue());
            default:
                return IconButtonKt.c(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedBits, this.defaultBits, (Composer) object, ((Integer) object2).intValue());
        }
    }
}
