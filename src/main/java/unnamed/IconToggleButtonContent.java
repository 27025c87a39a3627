/*
 * Captures every argument of an icon toggle button call so it can be replayed later as a Kotlin
 * two-argument function taking a Composer and an int. invoke forwards the stored values unchanged
 * to one of three IconButtonKt functions chosen by classId, appending the Composer and int it
 * receives. The stored values are the checked state, callback, shapes, modifier, enabled flag,
 * colors, interaction source, content and two change masks.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.IconToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconToggleButtonContent implements Function2 {
    /**
     * Picks the IconButtonKt target: 0 selects E, 1 selects D, and any other value uses e.
     */
    public final int classId;
    public final int changed;
    public final int changedSecondary;
    public final boolean checked;
    public final IconToggleButtonColors colors;
    public final Function2 content;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final IconToggleButtonShapes shapes;

    /**
     * The parameter order differs from the field order: the enabled flag comes fifth, the two
     * masks ninth and tenth, and the class selector last. Callers must keep this order, because
     * swapped ints would silently change both the masks and the chosen target.
     */
    public IconToggleButtonContent(boolean z, Function1 function1, IconToggleButtonShapes iconToggleButtonShapes, Modifier modifier, boolean z2, IconToggleButtonColors iconToggleButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int i2, int i3, int i) {
        this.classId = i;
        this.checked = z;
        this.onCheckedChange = function1;
        this.shapes = iconToggleButtonShapes;
        this.modifier = modifier;
        this.colors = iconToggleButtonColors;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.changed = i2;
        this.changedSecondary = i3;
        this.enabled = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The second argument is unboxed from Integer, so a null or non-Integer value
                // throws before the target is called. The first argument must be a Composer.
                return IconButtonKt.E(this.checked, this.onCheckedChange, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changed, this.changedSecondary, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return IconButtonKt.D(this.checked, this.onCheckedChange, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changed, this.changedSecondary, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return IconButtonKt.e(this.checked, this.onCheckedChange, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changed, this.changedSecondary, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
