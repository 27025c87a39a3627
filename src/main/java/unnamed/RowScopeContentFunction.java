package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.DaldaroListItemKt;

import kotlin.jvm.functions.Function2;

/**
 * Compose content lambda bound to a row scope. Its two arguments are the Composer and an int. Kind
 * 0 goes to DatePickerKt.W; every other kind goes to DaldaroListItemKt.e.
 */
public final class RowScopeContentFunction
implements Function2 {
    public final RowScope scope;
    public final int kind;
    public final Function2 content;

    public RowScopeContentFunction(RowScopeInstance rowScopeInstance, Function2 function2, int n) {
        this.kind = n;
        this.scope = rowScopeInstance;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Function2 function2 = this.content;
        RowScope rowScope = this.scope;
        Composer composer = (Composer)object;
        // Unboxed directly, so a null second argument throws.
        int n2 = (Integer)object2;
        switch (n) {
            case 0: {
                return DatePickerKt.W(rowScope, function2, composer, n2);
            }
        }
        return DaldaroListItemKt.e(rowScope, function2, composer, n2);
    }
}
