/*
 * A Function1 that receives a Throwable and forwards it, with the captured sheet state and dismiss
 * callback, to one of two FlexibleBottomSheetKt functions chosen by mode.
 */
package unnamed;

import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheetKt;
import com.skydoves.flexible.core.FlexibleSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetErrorHandler implements Function1 {
    public final FlexibleSheetState sheetState;
    public final int mode;
    public final Function0 onDismiss;

    public SheetErrorHandler(FlexibleSheetState flexibleSheetState, Function0 function0, int i) {
        this.mode = i;
        this.sheetState = flexibleSheetState;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        Function0 function0 = this.onDismiss;
        FlexibleSheetState flexibleSheetState = this.sheetState;
        // The argument must be a Throwable, or this cast fails before any forwarding.
        Throwable th = (Throwable) obj;
        // Mode 0 goes to x; every other value goes to r.
        switch (i) {
            case 0:
                return FlexibleBottomSheetKt.x(flexibleSheetState, function0, th);
            default:
                return FlexibleBottomSheetKt.r(flexibleSheetState, function0, th);
        }
    }
}
