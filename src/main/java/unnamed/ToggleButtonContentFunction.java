/*
 * Holds every argument of a toggle button call, so the call can be made later as a (Composer, Int)
 * function. The arguments run from the checked flag and change callback through shapes, colors,
 * elevation, border, padding, interaction source and content lambda to three int flag words.
 * invoke passes these fourteen values unchanged, in field order, followed by its own composer and
 * int. The target is one of four ToggleButtonKt functions: d for selector 0, e for 1, f for 2 and
 * c for anything else.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ToggleButtonColors;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.material3.ToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToggleButtonContentFunction implements Function2 {
    public final int selector;
    /**
     * Filled from the constructor parameter named selected; it is passed first to every target.
     */
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ToggleButtonShapes shapes;
    public final ToggleButtonColors colors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * The content lambda is passed along as is and never invoked here.
     */
    public final Function3 content;
    /**
     * changedFlags, changedFlags1 and defaultFlags are carried through bit for bit; this class
     * never reads or combines them.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * selector is the last of fifteen parameters, right after defaultFlags; swapping the two still
     * compiles but calls a different ToggleButtonKt function with wrong flags.
     */
    public ToggleButtonContentFunction(boolean selected, Function1 onCheckedChange, Modifier modifier, boolean enabled, ToggleButtonShapes shapes, ToggleButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, int changedFlags, int changedFlags1, int defaultFlags, int selector) {
        this.selector = selector;
        this.checked = selected;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shapes = shapes;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts obj to Composer and unboxes obj2 on its own, so a non-Integer second
        // argument fails inside the chosen case, before the target runs.
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ToggleButtonKt.d(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, this.defaultFlags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ToggleButtonKt.e(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, this.defaultFlags, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ToggleButtonKt.f(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, this.defaultFlags, composer3, intValue3);
            // Selectors 3 and above, and negative ones, land here and call c.
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return ToggleButtonKt.c(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, this.defaultFlags, composer4, intValue4);
        }
    }
}
