/*
 * Wraps an AppBarMenuState as a no-argument Kotlin function. The kind value, fixed at
 * construction, picks which of three static helpers receives the state on each invoke: 0 goes to
 * AppBarColumnKt, 1 to AppBarDslKt, and any other value to AppBarRowKt.
 */
package unnamed;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarRowKt;

import kotlin.jvm.functions.Function0;

public final class AppBarMenuLambda implements Function0 {
    public final int kind;
    public final AppBarMenuState menuState;

    public AppBarMenuLambda(AppBarMenuState menuState, int kind) {
        this.kind = kind;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AppBarColumnKt.b(menuState);
            case 1:
                return AppBarDslKt.f(menuState);
            default:
                return AppBarRowKt.e(menuState);
        }
    }
}
