/*
 * Wraps a SelectionRegistrar as a no-argument function that forwards it to one of two BasicTextKt
 * calls, chosen by type.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.selection.SelectionRegistrar;

import kotlin.jvm.functions.Function0;

public final class SelectionPositionProvider implements Function0 {

    public final int type;
    public final SelectionRegistrar registrar;

    public SelectionPositionProvider(SelectionRegistrar selectionRegistrar, int i) {
        this.type = i;
        this.registrar = selectionRegistrar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only type 0 reaches BasicTextKt.f; every other value, negative ones included, uses
        // BasicTextKt.r.
        if (this.type != 0) {
            return BasicTextKt.r(this.registrar);
        }
        return BasicTextKt.f(this.registrar);
    }
}
