/*
 * Wraps one of three drawing calls as a one-argument Kotlin function. The selector picks the
 * target, and the two long values and two object slots set at construction are passed along with
 * the draw scope given to invoke. The first constructor fixes selector 2 and fills the slots with
 * a Brush and a DrawStyle. The second takes the selector and fills the slots with two State
 * objects for branches 0 and 1.
 */
package unnamed;

import androidx.compose.foundation.BorderKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt;

import kotlin.jvm.functions.Function1;

/**
 * Leitet je nach Selektor an die passende Zeichenfunktion weiter.
 */
public final class DrawScopeLambda3 implements Function1 {
    /**
     * Must match the constructor used, because invoke casts the object slots by this value.
     */
    public final int selector;
    public final long primary;
    public final long secondary;
    /**
     * Holds a Brush under selector 2 and a State under selectors 0 and 1; the same applies to
     * secondObject.
     */
    public final Object firstObject;
    public final Object secondObject;

    /**
     * Always uses selector 2, so invoke takes the default border branch.
     */
    public DrawScopeLambda3(Brush brush, long primary, long secondary, DrawStyle style) {
        selector = 2;
        this.firstObject = brush;
        this.primary = primary;
        this.secondary = secondary;
        this.secondObject = style;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (selector) {
            case 0:
                {
                    State firstState = (State) this.firstObject;
                    State secondState = (State) this.secondObject;
                    DrawScope scope = (DrawScope) argument;
                    return FluidIntakeFormCardKt.s(primary, secondary, firstState, secondState, scope);
                }
            case 1:
                {
                    State firstState = (State) this.firstObject;
                    State secondState = (State) this.secondObject;
                    DrawScope scope = (DrawScope) argument;
                    // Fully qualified because a class with the same simple name is imported from
                    // another package for branch 0.
                    return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt.r(primary,
                            secondary, firstState, secondState, scope);
                }
            // Any selector other than 0 or 1 lands here. With the second constructor and, say,
            // selector 5, the slots hold State objects and the cast to Brush throws
            // ClassCastException.
            default:
                {
                    Brush brush = (Brush) this.firstObject;
                    DrawStyle style = (DrawStyle) this.secondObject;
                    ContentDrawScope scope = (ContentDrawScope) argument;
                    return BorderKt.a(brush, primary, secondary, style, scope);
                }
        }
    }

    /**
     * Meant for selectors 0 and 1, the two FluidIntakeFormCard drawing targets.
     */
    public DrawScopeLambda3(long primary, long secondary, State firstState, State secondState, int selector) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
        this.firstObject = firstState;
        this.secondObject = secondState;
    }
}
