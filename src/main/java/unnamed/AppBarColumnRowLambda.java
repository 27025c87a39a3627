/*
 * Captures an app bar overflow state, an expanded-state holder and a menu state. invoke forwards
 * these three, together with the scope, Composer and change flags it receives, to one of two
 * Material 3 functions: one in the app bar column file and one in the app bar row file.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarOverflowState;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class AppBarColumnRowLambda implements Function3 {
    // 0 forwards to the column variant, anything else to the row variant.
    public final int kind;
    public final AppBarOverflowState appBarOverflowState;
    public final State appBarOverflowExpanded;
    public final AppBarMenuState appBarMenuState;

    /**
     * The arguments arrive in the order the target functions take them, with kind last.
     */
    public AppBarColumnRowLambda(AppBarOverflowState appBarOverflowState, State appBarOverflowExpanded, AppBarMenuState appBarMenuState, int kind) {
        this.kind = kind;
        this.appBarOverflowState = appBarOverflowState;
        this.appBarOverflowExpanded = appBarOverflowExpanded;
        this.appBarMenuState = appBarMenuState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    // Unboxing throws NullPointerException when the third argument is null, and
                    // ClassCastException when it is not an Integer.
                    int intValue = (Integer) p3;
                    return AppBarColumnKt.e(appBarOverflowState, appBarOverflowExpanded, appBarMenuState, scope, composer, intValue);
                }
            default:
                {
                    // The row branch also casts its first argument to ColumnScope, so callers must
                    // pass a ColumnScope for every kind.
                    ColumnScope scope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    return AppBarRowKt.d(appBarOverflowState, appBarOverflowExpanded, appBarMenuState, scope, composer, intValue);
                }
        }
    }
}
