/*
 * Stores every argument of a floating action button call so the call can be replayed as a Compose
 * lambda. invoke casts its first argument to a Composer and unboxes the second to an int, then
 * passes all stored fields, followed by those two values, in the same order to one of four
 * FloatingActionButtonKt functions picked by kind. Kinds 0, 1 and 2 each have their own target,
 * and any other kind falls through to the fourth.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FabLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Colors are held as raw long values, the packed form Compose uses for Color, and are passed
     * on without conversion.
     */
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    /**
     * Both flag fields are forwarded untouched; this class never reads or changes them.
     */
    public final int flagsA;
    public final int flagsB;

    /**
     * kind comes last and selects the target in invoke; all fields are final, so the choice is
     * fixed for the object's lifetime.
     */
    public FabLambda(Function0 onClick, Modifier modifier, Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource, Function3 content, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        // A null or non-Integer second argument throws here before any target is called.
        int intValue = ((Integer) arg2).intValue();
        switch (kind) {
            case 0:
                return FloatingActionButtonKt.q(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.content, this.flagsA, this.flagsB, composer, intValue);
            case 1:
                return FloatingActionButtonKt.j(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.content, this.flagsA, this.flagsB, composer, intValue);
            case 2:
                return FloatingActionButtonKt.a(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.content, this.flagsA, this.flagsB, composer, intValue);
            // Every value other than 0, 1 and 2, negatives included, reaches this branch.
            default:
                return FloatingActionButtonKt.C(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.content, this.flagsA, this.flagsB, composer, intValue);
        }
    }
}
