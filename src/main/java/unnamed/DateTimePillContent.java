/*
 * Captures a map, two MutableState holders and a LocalDateTime, and forwards them, together with
 * the Composer and the change mask passed to invoke, to one of two DateTimePillKt functions. Kind
 * 0 calls e; every other kind calls c with the same arguments in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePillKt;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class DateTimePillContent implements Function2 {
    public final int kind;
    public final Map map;
    public final MutableState mutableState;
    public final MutableState mutableState2;
    public final LocalDateTime time;

    public DateTimePillContent(Map map, MutableState mutableState, MutableState mutableState2, LocalDateTime localDateTime, int kind) {
        this.kind = kind;
        this.map = map;
        this.mutableState = mutableState;
        this.mutableState2 = mutableState2;
        this.time = localDateTime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        // The local names are swapped relative to the fields, but both calls still pass
        // this.mutableState before this.mutableState2, matching the constructor's argument order.
        MutableState mutableState = this.mutableState2;
        MutableState mutableState2 = this.mutableState;
        Map map = this.map;
        switch (kind) {
            case 0:
                int changed = ((Integer) arg2).intValue();
                return DateTimePillKt.e(map, mutableState2, mutableState, this.time, (Composer) arg1, changed);
            default:
                int changed2 = ((Integer) arg2).intValue();
                return DateTimePillKt.c(map, mutableState2, mutableState, this.time, (Composer) arg1, changed2);
        }
    }
}
