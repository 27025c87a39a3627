/*
 * A Function2 that captures a three-argument content function, a row scope and an index. invoke
 * passes the content, the scope, the Composer and the Integer argument to one of three static
 * functions: index 0, index 1, or any other value.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RowScopeLambda implements Function2 {
    public final int index;
    public final Function3 content;
    public final RowScope scope;

    /**
     * Takes a RowScopeInstance but stores it as a plain RowScope.
     */
    public RowScopeLambda(Function3 function3, RowScopeInstance rowScopeInstance, int i) {
        this.index = i;
        this.content = function3;
        this.scope = rowScopeInstance;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        RowScope rowScope = this.scope;
        Function3 function3 = this.content;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return BadgeKt.a(function3, rowScope, composer, iIntValue);
            case 1:
                return FloatingToolbarKt.k(function3, rowScope, composer, iIntValue);
            // Every index other than 0 and 1 ends here.
            default:
                return MessageBoxKt.h(
                        function3, rowScope, composer, iIntValue);
        }
    }
}
