/*
 * Serves as a no-argument action bound to one SheetState, with kind choosing the static helper it
 * calls. Kind 0 calls a ModalBottomSheetKt helper, any other value calls a SheetState helper, and
 * the helper's result is returned.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

public final class SheetStateAction implements Function0 {
    public final int kind;
    public final SheetState sheetState;

    public SheetStateAction(SheetState sheetState, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SheetState sheetState = this.sheetState;
        switch (kind) {
            case 0:
                return ModalBottomSheetKt.d(sheetState);
            default:
                return SheetState.b(sheetState);
        }
    }
}
