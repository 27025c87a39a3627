/*
 * Captures a selection manager and an id, and forwards the two call arguments to one of two
 * functions, passing the manager first.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

import kotlin.jvm.functions.Function2;

/* Dispatches by id to a selection manager callback or its context menu builder. */
public final class SelectionContextMenuLambda implements Function2 {
    public final SelectionManager $selectionManager;
    public final int $id;

    public SelectionContextMenuLambda(SelectionManager selectionManager, int i) {
        this.$id = i;
        this.$selectionManager = selectionManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SelectionManager selectionManager = this.$selectionManager;
        // Id 0 casts the arguments to Boolean and Long. Any other id expects a
        // TextContextMenuBuilderScope first and a Context second, and passes them reversed. A
        // wrong type throws ClassCastException.
        switch (this.$id) {
            case 0:
                return SelectionManager.k(selectionManager, (Boolean) obj, (Long) obj2);
            default:
                return SelectionManager_androidKt.c(selectionManager, (Context) obj2, (TextContextMenuBuilderScope) obj);
        }
    }
}
