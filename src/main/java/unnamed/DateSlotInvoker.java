/*
 * Turns a date-time and a mutable state into a one-argument function of a Boolean, and forwards
 * all three to a helper in the date slot file or in the date-time slot file, depending on mode.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotKt;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class DateSlotInvoker implements Function1 {
    public final MutableState state;
    public final LocalDateTime time;
    public final int mode;

    public DateSlotInvoker(LocalDateTime localDateTime, MutableState mutableState, int mode) {
        this.mode = mode;
        this.time = localDateTime;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to Boolean and unboxed, so a null or non-Boolean value throws
        // before either helper runs; mode 0 picks the date slot helper and any other mode the
        // date-time helper.
        switch (this.mode) {
            case 0:
                return GenericFormCardDateSlotKt.applyDateToggle(this.time, this.state, ((Boolean) obj).booleanValue());
            default:

                return GenericFormCardDateTimeSlotKt.updatePreviewTime(this.time, this.state, ((Boolean) obj).booleanValue());
        }
    }
}
