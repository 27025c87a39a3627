/*
 * Merges two one-argument callbacks around a TextFieldSelectionManager into one Function1: index 0
 * treats the argument as a DisposableEffectScope and any other index as LayoutCoordinates, passing
 * it with the manager to the matching static helper.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class SelectionLambdaDispatcher implements Function1 {
    public final int index;
    public final TextFieldSelectionManager selectionManager;

    public SelectionLambdaDispatcher(TextFieldSelectionManager selectionManager, int index) {
        this.index = index;
        this.selectionManager = selectionManager;
    }

    /**
     * The cast follows the index, so an instance must only receive arguments of the type its index
     * expects.
     */
    @Override
    public final Object invoke(Object target) {
        int index = this.index;
        TextFieldSelectionManager selectionManager = this.selectionManager;
        switch (index) {
            case 0:
                return CoreTextFieldKt.e(selectionManager, (DisposableEffectScope) target);
            default:
                return TextFieldSelectionManager.b(selectionManager, (LayoutCoordinates) target);
        }
    }
}
