/*
 * Holds one incoming sync item and, when invoked as a composable with a Composer and an int,
 * renders it through one of two row helpers picked by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.syncmodal.components.IncomingRowKt;
import de.daldaro.core.mobile.ui.syncmodal.data.IncomingSyncItemData;

import kotlin.jvm.functions.Function2;

public final class IncomingRowComposable implements Function2 {
    public final int kind;
    public final IncomingSyncItemData itemData;

    public IncomingRowComposable(IncomingSyncItemData incomingSyncItemData, int i) {
        this.kind = i;
        this.itemData = incomingSyncItemData;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        IncomingSyncItemData incomingSyncItemData = this.itemData;
        Composer composer = (Composer) obj;
        // The int must arrive boxed as a non-null Integer; otherwise unboxing throws before
        // rendering.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return IncomingRowKt.j(incomingSyncItemData, composer, intValue);
            // Any kind other than 0 lands here.
            default:
                return IncomingRowKt.c(incomingSyncItemData, composer, intValue);
        }
    }
}
