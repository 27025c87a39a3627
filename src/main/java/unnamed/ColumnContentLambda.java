/*
 * Adapts a captured content lambda and a ColumnScope into a two-argument composable callback.
 * invoke takes a Composer and a boxed Integer, then passes them, together with the captured pair,
 * to one of three content functions chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.dropdownmenu.DaldaroDropdownMenuKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ColumnContentLambda implements Function2 {
    public final Function3 content;
    public final int kind;
    public final ColumnScope scope;

    public ColumnContentLambda(Function3 function3, ColumnScope columnScope, int i) {
        this.kind = i;
        this.content = function3;
        this.scope = columnScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Kind 0 goes to FloatingToolbarKt.i and kind 1 to SearchBarKt.w. Every other value,
        // negatives included, goes to DaldaroDropdownMenuKt.g.
        switch (i) {
            case 0:
                return FloatingToolbarKt.i(this.content, this.scope, composer, intValue);
            case 1:
                return SearchBarKt.w(this.content, this.scope, composer, intValue);
            default:
                return DaldaroDropdownMenuKt.g(this.content, this.scope, composer, intValue);
        }
    }
}
