/*
 * Stores the arguments of a SurfaceKt call and replays them as a two-argument function taking a
 * Composer and a boxed int. type picks the target: 0 calls SurfaceKt.a with function cast to
 * Function0, and any other value calls SurfaceKt.f with it cast to Function1. Every other argument
 * reaches both targets in the same order. The fields are final and set only in the constructor, so
 * each invoke repeats the same call.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {

    public final int type;
    /**
     * Typed as kotlin.Function so one field can hold either a Function0 or a Function1. The caller
     * must pair it with the matching type value, because invoke casts it and a mismatch throws
     * ClassCastException.
     */
    public final Function function;
    public final Shape callback;
    public final Modifier modifier;
    public final BorderStroke border;
    public final boolean manager;
    public final MutableInteractionSource dependentStrategy;
    public final boolean point;
    public final long intensity;
    public final float diameter;
    public final float gradient;
    public final Function2 draggableState;

    public SurfaceContentLambda(Modifier modifier, Shape shape, long j, float f, BorderStroke borderStroke, boolean z, MutableInteractionSource mutableInteractionSource, boolean z2, Function function, float f2, Function2 function2, int i) {
        this.type = i;
        this.modifier = modifier;
        this.callback = shape;
        this.intensity = j;
        this.diameter = f;
        this.border = borderStroke;
        this.manager = z;
        this.dependentStrategy = mutableInteractionSource;
        this.point = z2;
        this.function = function;
        this.gradient = f2;
        this.draggableState = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument is unboxed here and passed last, after the composer; a null
                // value throws NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                return SurfaceKt.a(this.modifier, this.callback, this.intensity, this.diameter, this.border, this.manager, this.dependentStrategy, this.point, (Function0) this.function, this.gradient, this.draggableState, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SurfaceKt.f(this.modifier, this.callback, this.intensity, this.diameter, this.border, this.manager, this.dependentStrategy, this.point, (Function1) this.function, this.gradient, this.draggableState, composer2, intValue2);
        }
    }
}
