/*
 * Captures every argument of a chip composable call so that it can be run later as a two-argument
 * Kotlin function taking the composer and a changed-flags integer. The selector picks which of two
 * static chip entry points receives the stored values. Both get the same arguments in the same
 * order, with the composer and the flags appended last. All fields are final, so each invoke uses
 * the values given at construction.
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

public final class ChipComposableFunction implements Function2 {

    // Fields
    public final int selector;
    public final Function0 onClick;
    public final Function2 labelContent;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 iconContent;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    /**
     * styleBits and sizeBits are passed through unchanged to either entry point; nothing here
     * reads or alters them.
     */
    public final int styleBits;
    public final int sizeBits;

    /**
     * The fourth argument is stored as enabled. The selector comes last in the parameter list,
     * although it is the first field set.
     */
    public ChipComposableFunction(
            final Function0 onClick,
            final Function2 labelContent,
            final Modifier modifier,
            final boolean value3,
            final Function2 iconContent,
            final Shape shape,
            final ChipColors colors,
            final ChipElevation elevation,
            final BorderStroke border,
            final MutableInteractionSource interactionSource,
            final int styleBits,
            final int sizeBits,
            final int selector) {
        this.selector = selector;
        this.onClick = onClick;
        this.labelContent = labelContent;
        this.modifier = modifier;
        this.enabled = value3;
        this.iconContent = iconContent;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.styleBits = styleBits;
        this.sizeBits = sizeBits;
    }

    // Function2 method dispatching on selector
    @Override
    public Object invoke(final Object composer, final Object changed) {
        // changed must be a non-null boxed Integer. A null or any other object fails this cast
        // before either entry point runs.
        int changedInt = (Integer) changed;
        switch (selector) {
            case 0:
                return ChipKt.y(
                        onClick,
                        labelContent,
                        modifier,
                        enabled,
                        iconContent,
                        shape,
                        colors,
                        elevation,
                        border,
                        interactionSource,
                        styleBits,
                        sizeBits,
                        (Composer) composer,
                        changedInt);
            // Every selector other than 0 lands here, so an unexpected value reaches the second
            // entry point instead of throwing.
            default:
                return ChipKt.C(
                        onClick,
                        labelContent,
                        modifier,
                        enabled,
                        iconContent,
                        shape,
                        colors,
                        elevation,
                        border,
                        interactionSource,
                        styleBits,
                        sizeBits,
                        (Composer) composer,
                        changedInt);
        }
    }
}
