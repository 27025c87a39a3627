/*
 * Wraps a column scope and a composable content function as a two-argument function that forwards
 * to AlertDialogKt when invoked with a Composer and a boxed Integer. The variant fixed at
 * construction picks the target: 0 calls k and any other value calls e. Both targets get the same
 * arguments in the same order.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AlertDialogContentLambda implements Function2 {
    public final int variant;
    public final ColumnScope columnScope;
    public final Function2 content;

    public AlertDialogContentLambda(ColumnScopeInstance columnScope, Function2 content, int i) {
        this.variant = i;
        this.columnScope = columnScope;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                ColumnScope columnScope = this.columnScope;
                Function2 function2 = this.content;
                // The first argument must be a Composer and the second a boxed Integer, or these
                // casts throw ClassCastException before any target runs.
                Composer composer2 = (Composer) composer;
                int intValue = ((Integer) flags).intValue();
                return AlertDialogKt.k(columnScope, function2, composer2, intValue);
            default:
                ColumnScope columnScope2 = this.columnScope;
                Function2 function22 = this.content;
                Composer composer3 = (Composer) composer;
                int intValue2 = ((Integer) flags).intValue();
                return AlertDialogKt.e(columnScope2, function22, composer3, intValue2);
        }
    }
}
