/*
 * Wraps one of two pull-to-refresh composable members as a three-argument function over a
 * BoxScope, a Composer and an Integer, capturing the refresh state and the refreshing flag at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PullToRefreshContent implements Function3 {
    public final int mode;
    public final PullToRefreshState state;
    public final boolean isRefreshing;

    public PullToRefreshContent(PullToRefreshState pullToRefreshState, boolean z, int i) {
        this.mode = i;
        this.state = pullToRefreshState;
        this.isRefreshing = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Mode 0 calls member e and every other value calls member d; both receive the captured
        // state and flag ahead of the scope, the Composer and the unboxed Integer.
        switch (i) {
            case 0:
                return PullToRefreshKt.e(this.state, this.isRefreshing, boxScope, composer, intValue);
            default:
                return PullToRefreshKt.d(this.state, this.isRefreshing, boxScope, composer, intValue);
        }
    }
}
