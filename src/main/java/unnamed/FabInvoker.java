/*
 * Stores every argument of a floating action button call in a Kotlin Function2, so the call can be
 * replayed later with a Composer and an int. invoke copies the fields into locals, casts its first
 * argument to Composer and unboxes the second as an int. It then passes all twelve values to one
 * of four static functions of FloatingActionButtonKt, chosen by kind. Every call is positional, so
 * the argument order must match those functions' parameter lists exactly.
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

public final class FabInvoker implements Function2 {
    /**
     * Chooses the target: 0, 1 and 2 each select their own function, and every other value falls
     * to the default one.
     */
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * flags1 and flags2 are passed through unchanged as the ninth and tenth arguments of every
     * target.
     */
    public final int flags1;
    public final int flags2;

    public FabInvoker(Function0 function0, Modifier modifier, Shape shape, long j, long j2, FloatingActionButtonElevation floatingActionButtonElevation, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2, int i3) {
        // The constructor takes kind as its last int (i3), while its first two ints become flags1
        // and flags2.
        this.kind = i3;
        this.onClick = function0;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = floatingActionButtonElevation;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.flags1 = i;
        this.flags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Function0 function0 = this.onClick;
        Modifier modifier = this.modifier;
        Shape shape = this.shape;
        long j = this.containerColor;
        long j2 = this.contentColor;
        FloatingActionButtonElevation floatingActionButtonElevation = this.elevation;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        Function2 function2 = this.content;
        int i2 = this.flags1;
        int i3 = this.flags2;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing throws a NullPointerException if the second argument is null, and the
                // cast throws a ClassCastException if it is not an Integer.
                int intValue = (Integer) obj2;
                return FloatingActionButtonKt.k(function0, modifier, shape, j, j2, floatingActionButtonElevation, mutableInteractionSource, function2, i2, i3, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return FloatingActionButtonKt.n(function0, modifier, shape, j, j2, floatingActionButtonElevation, mutableInteractionSource, function2, i2, i3, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                return FloatingActionButtonKt.D(function0, modifier, shape, j, j2, floatingActionButtonElevation, mutableInteractionSource, function2, i2, i3, composer3, intValue3);
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                return FloatingActionButtonKt.p(function0, modifier, shape, j, j2, floatingActionButtonElevation, mutableInteractionSource, function2, i2, i3, composer4, intValue4);
        }
    }
}
