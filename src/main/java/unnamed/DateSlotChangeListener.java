/*
 * Adapts a boolean callback for a date slot. The boxed Boolean it receives is unboxed and passed,
 * together with a captured LocalDateTime and two MutableState holders, to one of four
 * GenericFormCardDateSlotKt functions selected by variant.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotKt;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class DateSlotChangeListener implements Function1 {
    public final int variant;
    public final LocalDateTime dateTime;
    public final MutableState firstState;
    public final MutableState secondState;

    public DateSlotChangeListener(LocalDateTime dateTime, MutableState firstState, MutableState secondState, int variant) {
        this.variant = variant;
        this.dateTime = dateTime;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing happens before the switch, so a null or non-Boolean argument fails for every
        // variant alike.
        boolean checked = ((Boolean) value).booleanValue();
        switch (this.variant) {
            case 0:
                return GenericFormCardDateSlotKt.h(this.dateTime, this.firstState, this.secondState, checked);
            case 1:
                return GenericFormCardDateSlotKt.w(this.dateTime, this.firstState, this.secondState, checked);
            case 2:
                return GenericFormCardDateSlotKt.n(this.dateTime, this.firstState, this.secondState, checked);
            // Reached for variant 3 and for any value not listed above.
            default:
                return GenericFormCardDateSlotKt.x(this.dateTime, this.firstState, this.secondState, checked);
        }
    }
}
