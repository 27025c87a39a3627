/*
 * Captures every argument of a chip call so that it can be replayed later as a two-argument
 * function of a Composer and an int. invoke casts those two arguments and passes them, after the
 * stored values in a fixed order, to ChipKt.h when mode is 0 and to ChipKt.m for any other mode.
 * All fields are final, so each invoke repeats the same call.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda2 implements Function2 {
    public final int mode;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    /**
     * The three change ints are forwarded unchanged, after the interaction source and before the
     * Composer.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * mode is the last parameter but the first field stored; the order of the other parameters
     * matches the argument order used in invoke.
     */
    public ChipLambda2(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, ChipColors colors, ChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int changedFlags, int changedFlags1, int changedFlags2, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // obj must be a Composer and obj2 an Integer, or the casts throw
                // ClassCastException; a null obj2 throws NullPointerException on unboxing.
                return ChipKt.h(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ChipKt.m(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
