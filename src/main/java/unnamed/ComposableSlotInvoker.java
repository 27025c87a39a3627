/*
 * Adapts a choice of composable helper functions to the two-argument Function2 interface, so one
 * class can stand in for a composable lambda that captures three slot functions. The selector
 * fixed at construction picks the target in invoke, and the three stored functions are forwarded
 * unchanged as the first three arguments.
 */
package unnamed;

import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSlotInvoker implements Function2 {
    public final int selector;
    public final Function2 second;
    public final Function3 third;
    public final Function2 first;

    /**
     * Both constructors store the same four values and differ only in parameter order, so a caller
     * must match the order of the constructor it uses.
     */
    public ComposableSlotInvoker(Function2 first, Function2 second, Function3 third, int i) {
        this.selector = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cases 0, 1, 2 and the default treat p1 as a Composer and p2 as a boxed Integer, while
        // case 3 expects a SubcomposeMeasureScope and Constraints; passing the wrong types throws
        // ClassCastException. Any selector outside 0 to 3 falls through to the default target.
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return DatePickerDialog_androidKt.a(this.first, this.second, this.third, composer, intValue);
            case 1:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return TabRowKt.f(this.first, this.second, this.third, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                return TabRowKt.l(this.first, this.second, this.third, composer3, intValue3);
            case 3:
                SubcomposeMeasureScope subcomposeMeasureScope = (SubcomposeMeasureScope) p1;
                Constraints constraints = (Constraints) p2;
                return TabRowKt.d(this.first, this.second, this.third, subcomposeMeasureScope, constraints);
            default:
                Composer composer4 = (Composer) p1;
                int intValue4 = ((Integer) p2).intValue();
                return TimePickerDialogKt.c(this.first, this.second, this.third, composer4, intValue4);
        }
    }

    public ComposableSlotInvoker(Function3 third, Function2 first, Function2 second, int i) {
        this.selector = i;
        this.third = third;
        this.first = first;
        this.second = second;
    }
}
