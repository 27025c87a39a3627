/*
 * Holds every argument of a floating action button call so it can run later as a Composer-and-int
 * function. invoke picks one of four FloatingActionButtonKt entry points by kind: 0 goes to g, 1
 * to x, 2 to o and any other value to h. Each target gets the same stored fields in the same
 * order, followed by the Composer and the unboxed int from invoke's arguments.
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

public final class FabContentWrapper implements Function2 {
    /**
     * Only 0, 1 and 2 have their own branch; every other value shares the default.
     */
    public final int kind;
    public final Function2 icon;
    public final Function2 label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    /**
     * Colors are kept as packed long values and passed on unchanged.
     */
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    /**
     * Both flag ints reach the target exactly as given to the constructor.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The kind argument comes last, while every other argument maps one-to-one onto the field with
     * the same role.
     */
    public FabContentWrapper(Function2 icon, Function2 label, Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // obj2 must be a non-null Integer, since it is unboxed before the call.
                    int iIntValue = (Integer) obj2;
                    return FloatingActionButtonKt.g(this.icon, this.label, this.onClick, this.modifier, this.enabled, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.changedFlags, this.defaultFlags, composer, iIntValue);
                }
            case 1:
                {
                    Composer composer2 = (Composer) obj;
                    int iIntValue2 = (Integer) obj2;
                    return FloatingActionButtonKt.x(this.icon, this.label, this.onClick, this.modifier, this.enabled, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.changedFlags, this.defaultFlags, composer2, iIntValue2);
                }
            case 2:
                {
                    Composer composer3 = (Composer) obj;
                    int iIntValue3 = (Integer) obj2;
                    return FloatingActionButtonKt.o(this.icon, this.label, this.onClick, this.modifier, this.enabled, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.changedFlags, this.defaultFlags, composer3, iIntValue3);
                }
            default:
                {
                    Composer composer4 = (Composer) obj;
                    int iIntValue4 = (Integer) obj2;
                    // Reached for kind 3 and for any out-of-range value such as -1.
                    return FloatingActionButtonKt.h(this.icon, this.label, this.onClick, this.modifier, this.enabled, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.changedFlags, this.defaultFlags, composer4, iIntValue4);
                }
        }
    }
}
