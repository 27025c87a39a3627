/*
 * Captures four composable slot functions, a boolean, two providers and a change int. On invoke it
 * passes them unchanged, with the received Composer and int, to NavigationBarKt for kind 0 or to
 * NavigationRailKt for any other kind. Both targets receive the arguments in the same order.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationSlotComposable implements Function2 {
    public final int kind;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Function2 fourthSlot;
    public final boolean flag;
    public final Function0 firstProvider;
    public final Function0 secondProvider;
    public final int changed;

    /**
     * The change int is the second-to-last parameter and kind is the last, so (…, 5, 1) stores
     * changed 5 and selects the rail call.
     */
    public NavigationSlotComposable(Function2 function2, Function2 function22, Function2 function23, Function2 function24,
            boolean z, Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.firstSlot = function2;
        this.secondSlot = function22;
        this.thirdSlot = function23;
        this.fourthSlot = function24;
        this.flag = z;
        this.firstProvider = function0;
        this.secondProvider = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // obj2 must be a non-null Integer because it is unboxed before the switch.
        int i2 = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return NavigationBarKt.h(this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.flag, this.firstProvider, this.secondProvider, this.changed, composer, i2);
            default:
                return NavigationRailKt.a(this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.flag, this.firstProvider, this.secondProvider, this.changed, composer, i2);
        }
    }
}
