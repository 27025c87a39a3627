/*
 * Function0 that runs one of four FlexibleBottomSheetKt helpers against a captured sheet state and
 * coroutine scope, boxing the helper's boolean result to fit the Object return type of Function0.
 * State and scope are captured once and reused unchanged on every invocation.
 */
package unnamed;

import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheetKt;
import com.skydoves.flexible.core.FlexibleSheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class FlexibleSheetAction implements Function0 {
    public final int selector;
    public final FlexibleSheetState sheetState;
    public final CoroutineScope scope;

    public FlexibleSheetAction(FlexibleSheetState flexibleSheetState, CoroutineScope coroutineScope, int i) {
        this.selector = i;
        this.sheetState = flexibleSheetState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        CoroutineScope coroutineScope = this.scope;
        FlexibleSheetState flexibleSheetState = this.sheetState;
        // Values 0 to 2 have their own helpers; 3 and every other value reach the default branch
        // and call e.
        switch (i) {
            case 0:
                // Boolean.valueOf returns the shared TRUE or FALSE instance, so repeated calls
                // allocate nothing.
                return Boolean.valueOf(FlexibleBottomSheetKt.y(flexibleSheetState, coroutineScope));
            case 1:
                return Boolean.valueOf(FlexibleBottomSheetKt.u(flexibleSheetState, coroutineScope));
            case 2:
                return Boolean.valueOf(FlexibleBottomSheetKt.m(flexibleSheetState, coroutineScope));
            default:
                return Boolean.valueOf(FlexibleBottomSheetKt.e(flexibleSheetState, coroutineScope));
        }
    }
}
