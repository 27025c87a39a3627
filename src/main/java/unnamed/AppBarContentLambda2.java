/*
 * Holds app bar content, menu state, overflow state and a State, and when invoked with a Composer
 * and an int forwards all of them to AppBarColumnKt.f if kind is 0, or to AppBarRowKt.b for any
 * other kind.
 */
package unnamed;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarOverflowState;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContentLambda2 implements Function2 {
    /**
     * Chooses the branch in invoke: 0 goes to the column call, and every other value goes to the
     * row call.
     */
    public final int kind;
    public final Function3 content;
    public final AppBarMenuState menuState;
    public final AppBarOverflowState overflowState;
    public final State state;

    public AppBarContentLambda2(Function3 content, AppBarMenuState menuState, AppBarOverflowState overflowState, State state, int kind) {
        this.kind = kind;
        this.content = content;
        this.menuState = menuState;
        this.overflowState = overflowState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a boxed Integer, or the casts and
        // unboxing throw before either call is made.
        switch (this.kind) {
            case 0:
            return AppBarColumnKt.f(this.content, this.menuState, this.overflowState, this.state, (Composer) obj, ((Integer)obj2).intValue());
            default:
            return AppBarRowKt.b(this.content, this.menuState, this.overflowState, this.state, (Composer) obj, ((Integer)obj2).intValue());
        }
    }
}
