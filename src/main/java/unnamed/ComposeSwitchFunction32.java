/*
 * Wraps one of four Compose helpers as a three-argument function, choosing the helper by a case
 * index and passing along a stored long and a stored object. The two constructors differ only in
 * parameter order and fill the same three fields. In every case the second argument is cast to
 * Composer and the third is unboxed from Integer. The first argument's type depends on the case.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.components.syncingicon.SyncingIconKt;
import de.daldaro.core.mobile.ui.components.syncingicon.SyncingIconState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSwitchFunction32 implements Function3 {
    public final int caseIndex;
    /**
     * Holds a different type per case: a Function2 for 0, a PullToRefreshState for 1, a
     * MutableState for 2 and an Integer otherwise. A mismatch throws ClassCastException only when
     * invoke runs.
     */
    public final Object target;
    public final long longArg;

    public ComposeSwitchFunction32(long value, Object arg, int selector) {
        this.caseIndex = selector;
        this.longArg = value;
        this.target = arg;
    }

    public ComposeSwitchFunction32(Object arg, long value, int selector) {
        this.caseIndex = selector;
        this.target = arg;
        this.longArg = value;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.caseIndex) {
            case 0:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) arg1;
                Function2 function2 = (Function2) this.target;
                Composer composer = (Composer) arg2;
                return ChipKt.b(function2, this.longArg, animatedVisibilityScope, composer, ((Integer) arg3).intValue());
            case 1:
                return PullToRefreshDefaults.e(this.longArg, (PullToRefreshState) this.target, ((Boolean) arg1).booleanValue(), (Composer) arg2, ((Integer) arg3).intValue());
            case 2:
                SyncingIconState syncingIconState = (SyncingIconState) arg1;
                return SyncingIconKt.a(this.longArg, (MutableState) this.target, syncingIconState, (Composer) arg2, ((Integer) arg3).intValue());
            default:
                // Any case index outside 0 to 2 lands here, negative values included.
                return SyncingIconKt.h((Integer) this.target, this.longArg, (AnimatedVisibilityScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
        }
    }
}
