package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotKt;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

/**
 * Composable content for a date-time slot. Mode 0 calls h, mode 1 calls a, and any other mode
 * calls n. All three receive the five states and the time in the same order.
 */
public final class DateTimeSlotContent implements Function2 {

    public final int mode;
    public final MutableState dateState;
    public final MutableState hourState;
    public final MutableState minuteState;
    public final LocalDateTime time;
    public final MutableState secondState;
    public final MutableState ampmState;

    public DateTimeSlotContent(LocalDateTime localDateTime, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        // The time-first constructor always sets mode 2 and so reaches n. Its parameters come in a
        // different order, but each is stored by role, so invoke passes the same order.
        this.mode = 2;
        this.time = localDateTime;
        this.dateState = mutableState;
        this.hourState = mutableState2;
        this.minuteState = mutableState3;
        this.secondState = mutableState4;
        this.ampmState = mutableState5;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                return GenericFormCardDateTimeSlotKt.h(this.dateState, this.hourState, this.minuteState, this.time, this.secondState, this.ampmState, (Composer)p1, ((Integer)p2).intValue());

            case 1:
                return GenericFormCardDateTimeSlotKt.a(this.dateState, this.hourState, this.minuteState, this.time, this.secondState, this.ampmState, (Composer)p1, ((Integer)p2).intValue());

            default:
                return GenericFormCardDateTimeSlotKt.n(this.dateState, this.hourState, this.minuteState, this.time, this.secondState, this.ampmState, (Composer)p1, ((Integer)p2).intValue());
        }
    }

    /**
     * Here the caller picks the mode. Any value other than 0 or 1 behaves like 2.
     */
    public DateTimeSlotContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, LocalDateTime localDateTime, MutableState mutableState4, MutableState mutableState5, int mode) {
        this.mode = mode;
        this.dateState = mutableState;
        this.hourState = mutableState2;
        this.minuteState = mutableState3;
        this.time = localDateTime;
        this.secondState = mutableState4;
        this.ampmState = mutableState5;
    }
}
