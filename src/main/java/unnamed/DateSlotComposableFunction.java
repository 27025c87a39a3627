/*
 * (Composer, Int) function that forwards a captured LocalDateTime and MutableState, plus the
 * composer and int it is invoked with, to one of two slot file functions. Selector 0 picks
 * GenericFormCardDateSlotKt.o, and any other value picks GenericFormCardDateTimeSlotKt.f.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotKt;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class DateSlotComposableFunction implements Function2 {
    public final int selector;
    public final LocalDateTime time;
    public final MutableState state;

    public DateSlotComposableFunction(LocalDateTime localDateTime, MutableState mutableState, int i) {
        this.selector = i;
        this.time = localDateTime;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer; it is unboxed and passed through
        // unchanged.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return GenericFormCardDateSlotKt.o(this.time, this.state, composer, intValue);
            default:
                return GenericFormCardDateTimeSlotKt.f(this.time, this.state, composer, intValue);
        }
    }
}
