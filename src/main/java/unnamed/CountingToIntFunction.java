/*
 * Provides a ToIntFunction whose behaviour is chosen by a kind fixed at construction. For any kind
 * other than 0, 1 or 2, applyAsInt casts its argument to NavigationMenuItem and returns that
 * item's ButtonNumber field.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.NavigationMenuItem;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;

import io.opentelemetry.context.Context;

import java.util.function.ToIntFunction;

public final class CountingToIntFunction implements ToIntFunction {
    public final int kind;

    public CountingToIntFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        // Kinds are tested in order 0, 1, 2, and every other value reaches the menu item path at
        // the end.
        int i = this.kind;
        if (i == 0) {
            // library case: io.opentelemetry.instrumentation.api (HttpClientRequestResendCount)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        if (i == 1) {
            // library case: com.google.common.collect (ImmutableMultiset)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        if (i == 2) {
            // library case: com.google.common.collect (ImmutableSortedMultiset)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        // The cast is unchecked. A non-NavigationMenuItem argument throws ClassCastException, and
        // a null argument throws NullPointerException when the field is read.
        NavigationMenuItem navigationMenuItem = (NavigationMenuItem) obj;
        int i2 = MainFrmDashboard.INITIAL_VALUE;
        // Returns the field exactly as stored, with no default or clamping. For example, an item
        // with ButtonNumber 3 yields 3, and a negative number stays negative.
        return navigationMenuItem.ButtonNumber;
    }
}
