/*
 * Implements SelectionAdjustment by forwarding the layout to one of five
 * SelectionAdjustment.Companion functions picked by the selector, so a single class can stand for
 * several adjustment behaviours. Selectors 0 to 3 choose d, a, e and b, and any other value
 * chooses c.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionLayout;

public final class SelectionAdjustmentDispatcher implements SelectionAdjustment {
    public final int selector;

    public SelectionAdjustmentDispatcher(int i) {
        this.selector = i;
    }

    @Override
    public final Selection adjust(SelectionLayout selectionLayout) {
        switch (this.selector) {
            case 0:
                return SelectionAdjustment.Companion.d(selectionLayout);
            case 1:
                return SelectionAdjustment.Companion.a(selectionLayout);
            case 2:
                return SelectionAdjustment.Companion.e(selectionLayout);
            case 3:
                return SelectionAdjustment.Companion.b(selectionLayout);
            default:
                return SelectionAdjustment.Companion.c(selectionLayout);
        }
    }
}
