/*
 * Captures the arguments of a Compose icon-button or range-slider call so it can be replayed later
 * as a Function2 of (Composer, Integer). The first constructor serves kinds 0 and 1 (icon
 * buttons); the second always sets kind 2 (range slider). Both layouts share the same fields, so
 * each field's real type depends on kind.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconButtonShapes;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda2 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the onClick Function0 for kinds 0 and 1 and the RangeSliderState for kind 2.
     */
    public final Object state;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    /**
     * For kind 2, shape, colors and border hold the second interaction source, the start thumb and
     * the end thumb, and content holds the track.
     */
    public final Object shape;
    public final Object colors;
    public final Object border;
    public final Function content;
    /**
     * Passed unchanged as the changed-slot argument of the target call.
     */
    public final int bits;

    /**
     * Pass kind 0 or 1: other values reach the slider case, whose casts would fail on these
     * fields. Kind 0 needs shape to be IconButtonShapes and kind 1 a Shape, because invoke casts
     * to those.
     */
    public ComposeLambda2(Function0 onClick, Modifier modifier, boolean enabled, Object shape, IconButtonColors colors,
                          BorderStroke border, MutableInteractionSource interactionSource, Function2 content,
                          int changedSlot, int kind) {
        this.kind = kind;
        this.state = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.interactionSource = interactionSource;
        this.content = content;
        this.bits = changedSlot;
    }

    public ComposeLambda2(Modifier modifier, RangeSliderState rangeSliderState, boolean enabled, MutableInteractionSource interactionSource,
                          MutableInteractionSource interactionSource2, Function3 startThumb, Function3 endThumb,
                          Function3 track, int changedSlot) {
        this.kind = 2;
        this.modifier = modifier;
        this.state = rangeSliderState;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.shape = interactionSource2;
        this.colors = startThumb;
        this.border = endThumb;
        this.content = track;
        this.bits = changedSlot;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // invoke treats first as the Composer and second as an Integer, and passes both as the
        // last two arguments of every target call.
        switch (this.kind) {
            case 0:
                return IconButtonKt.t((Function0)this.state, this.modifier, this.enabled, (IconButtonShapes) this.shape,
                        (IconButtonColors)this.colors, (BorderStroke)this.border, this.interactionSource, (Function2)this.content,
                        this.bits, (Composer)first, (Integer)second);
            case 1:
                return IconButtonKt.B((Function0)this.state, this.modifier, this.enabled, (Shape) this.shape,
                        (IconButtonColors)this.colors, (BorderStroke)this.border, this.interactionSource, (Function2)this.content,
                        this.bits, (Composer)first, (Integer)second);
            default:
                return SliderKt.q(this.modifier, (RangeSliderState)this.state, this.enabled, this.interactionSource,
                        (MutableInteractionSource) this.shape, (Function3)this.colors, (Function3)this.border,
                        (Function3)this.content, this.bits, (Composer)first, (Integer)second);
        }
    }
}
