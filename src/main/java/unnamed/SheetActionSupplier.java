package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * The mode fixed at construction selects which sheet function invoke() calls with the stored state
 * and scope. Modes 0 to 3 go to BottomSheetScaffoldKt, and any other value goes to
 * SheetDefaultsKt.
 */
public final class SheetActionSupplier implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final SheetState sheetState;

    public SheetActionSupplier(SheetState sheetState, CoroutineScope coroutineScope, int mode) {
        this.mode = mode;
        this.sheetState = sheetState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Fields are read into locals once before the switch.
        int i = this.mode;
        CoroutineScope coroutineScope = this.scope;
        SheetState sheetState = this.sheetState;
        switch (i) {
            case 0:
                return BottomSheetScaffoldKt.h(sheetState, coroutineScope);
            case 1:
                return BottomSheetScaffoldKt.d(sheetState, coroutineScope);
            case 2:
                return BottomSheetScaffoldKt.p(sheetState, coroutineScope);
            case 3:
                return BottomSheetScaffoldKt.g(sheetState, coroutineScope);
            default:
                return SheetDefaultsKt.m(sheetState, coroutineScope);
        }
    }
}
