/*
 * Forwards a two-argument composable callback to one of four date-slot render functions. Each
 * function receives the captured LocalDateTime, both MutableState holders, the Composer and an
 * Integer from the caller. The variant code picks the function on each call, and the captured
 * values pass through untouched.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotKt;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class DateSlotComposableDispatcher implements Function2 {
    public final int variant;
    public final LocalDateTime time;
    public final MutableState state;
    public final MutableState secondState;

    /**
     * The variant comes last here but is stored first; time and both state holders are kept as the
     * references passed in.
     */
    public DateSlotComposableDispatcher(LocalDateTime localDateTime, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.time = localDateTime;
        this.state = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return GenericFormCardDateSlotKt.g(this.time, this.state, this.secondState, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return GenericFormCardDateSlotKt.l(this.time, this.state, this.secondState, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return GenericFormCardDateSlotKt.e(this.time, this.state, this.secondState, (Composer) obj, ((Integer) obj2).intValue());
            // Variant 3 and any other unlisted value reach this branch.
            default:
                return GenericFormCardDateSlotKt.p(this.time, this.state, this.secondState, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
