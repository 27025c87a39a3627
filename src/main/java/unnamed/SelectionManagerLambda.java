/*
 * Binds a SelectionManager into a Function1 so that one class can serve as nine different
 * callbacks. Kind 0 passes a DisposableEffectScope to SelectionContainerKt.a. Kinds 1 to 7 pass a
 * Long, LayoutCoordinates, FocusState, Boolean or Selection, together with the manager, to a
 * SelectionManager static method. Any other kind passes a Long to d. Each branch returns the
 * target's result unchanged, and an argument of the wrong type throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class SelectionManagerLambda implements Function1 {

    public final int kind;
    public final SelectionManager manager;

    public SelectionManagerLambda(SelectionManager selectionManager, int kind) {
        this.kind = kind;
        this.manager = selectionManager;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return SelectionContainerKt.a(this.manager, (DisposableEffectScope) argument);
            case 1:
                return SelectionManager.e(this.manager, (Long) argument);
            case 2:
                return SelectionManager.h(this.manager, (Long) argument);
            case 3:
                return SelectionManager.g(this.manager, (LayoutCoordinates) argument);
            case 4:
                return SelectionManager.n(this.manager, (FocusState) argument);
            case 5:
                return SelectionManager.o(this.manager, (Boolean) argument);
            case 6:
                return SelectionManager.f(this.manager, (LayoutCoordinates) argument);
            case 7:
                return SelectionManager.m(this.manager, (Selection) argument);
            default:
                return SelectionManager.d(this.manager, (Long) argument);
        }
    }
}
