/*
 * Kotlin Function2 that holds a full set of icon button arguments and, when invoked with a
 * Composer and an int, passes them all to one IconButtonKt function. Type 0 calls IconButtonKt.m,
 * type 1 calls IconButtonKt.C, and any other type calls IconButtonKt.h, always with the same
 * argument order. The captured values are final, so every invocation reuses the arguments from
 * construction and only the Composer and the int differ between calls.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda2 implements Function2 {
    public final int type;
    public final Function0 onClick;
    public final IconButtonShapes shapes;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * Passed through unchanged to every call, together with defaultFlags, ahead of the Composer
     * and the int from invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public IconButtonLambda2(Function0 function0, IconButtonShapes iconButtonShapes, Modifier modifier, boolean enabled, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int changedFlags, int defaultFlags, int type) {
        this.type = type;
        this.onClick = function0;
        this.shapes = iconButtonShapes;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = iconButtonColors;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, because it is unboxed before the call in
        // every case.
        switch (this.type) {
            case 0:
                return IconButtonKt.m(this.onClick, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return IconButtonKt.C(this.onClick, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return IconButtonKt.h(this.onClick, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
