/*
 * A two-argument Compose function object holds date, hour, minute and AM/PM states plus a
 * LocalDateTime. On invoke it forwards them with the composer and change flags to one slot helper
 * in the date, date-time or time slot files, chosen by selector. Three constructors differ only in
 * parameter order and store all six fields. The five-argument constructor fixes the selector.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotKt;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class DateTimeSlotLambda implements Function2 {
    public final int selector;
    public final MutableState dateState;
    public final MutableState hourState;
    public final MutableState minuteState;
    public final MutableState amPmState;
    public final LocalDateTime time;

    public DateTimeSlotLambda(MutableState dateState, MutableState hourState, MutableState minuteState,
            LocalDateTime time, MutableState amPmState) {
        // Fixed at 4, so every instance made by this constructor routes invoke to
        // GenericFormCardDateTimeSlotKt.p.
        this.selector = 4;
        this.dateState = dateState;
        this.hourState = hourState;
        this.minuteState = minuteState;
        this.time = time;
        this.amPmState = amPmState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The change flags are unboxed before the switch, so a null changedArg throws
        // NullPointerException whatever the selector.
        int changed = (Integer) changedArg;
        // 0 to 3 call the date slot file, 4 the date-time file, and 5 and 6 the time slot file.
        // Any other value, such as 7 or -1, goes to GenericFormCardTimeSlotKt.c. Case 6 is an
        // empty label that falls out of the switch to the call after it.
        switch (this.selector) {
            default: {
                Composer composer = (Composer) composerArg;
                return GenericFormCardTimeSlotKt.c(this.dateState, this.hourState, this.minuteState, this.amPmState, this.time, composer, changed);
            }
            case 0: {
                Composer composer = (Composer) composerArg;
                return GenericFormCardDateSlotKt.i(this.dateState, this.hourState, this.minuteState, this.amPmState, this.time, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                return GenericFormCardDateSlotKt.q(this.dateState, this.hourState, this.minuteState, this.amPmState, this.time, composer, changed);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                return GenericFormCardDateSlotKt.b(this.dateState, this.hourState, this.minuteState, this.amPmState, this.time, composer, changed);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                return GenericFormCardDateSlotKt.k(this.dateState, this.hourState, this.minuteState, this.amPmState, this.time, composer, changed);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                return GenericFormCardDateTimeSlotKt.p(this.dateState, this.hourState, this.minuteState, this.amPmState, this.time, composer, changed);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                return GenericFormCardTimeSlotKt.o(this.dateState, this.hourState, this.minuteState, this.amPmState, this.time, composer, changed);
            }
            case 6:
        }
        Composer composer = (Composer) composerArg;
        return GenericFormCardTimeSlotKt.p(this.dateState, this.hourState, this.minuteState, this.amPmState, this.time, composer, changed);
    }

    public DateTimeSlotLambda(MutableState dateState, MutableState hourState, MutableState minuteState, MutableState amPmState, LocalDateTime time, int selector) {
        this.selector = selector;
        this.dateState = dateState;
        this.hourState = hourState;
        this.minuteState = minuteState;
        this.amPmState = amPmState;
        this.time = time;
    }

    /**
     * Same fields as the constructor above, with time taken third. No argument is checked, so a
     * null is stored and reaches the slot helper unchanged.
     */
    public DateTimeSlotLambda(MutableState dateState, MutableState hourState, LocalDateTime time, MutableState minuteState, MutableState amPmState, int selector) {
        this.selector = selector;
        this.dateState = dateState;
        this.hourState = hourState;
        this.time = time;
        this.minuteState = minuteState;
        this.amPmState = amPmState;
    }

    public DateTimeSlotLambda(LocalDateTime time, MutableState dateState, MutableState hourState, MutableState minuteState, MutableState amPmState, int selector) {
        this.selector = selector;
        this.time = time;
        this.dateState = dateState;
        this.hourState = hourState;
        this.minuteState = minuteState;
        this.amPmState = amPmState;
    }
}
