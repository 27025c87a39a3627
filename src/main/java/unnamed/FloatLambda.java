/*
 * Wraps one of four Material3 float computations as a FloatProducer, so that a value can be read
 * later when invoke is called. The kind chosen at construction selects the computation, and the
 * target must be the type that kind expects.
 */
package unnamed;

import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.State;

public final class FloatLambda implements FloatProducer {
    public final int kind;
    public final Object target;

    public FloatLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.compose.material3.internal.FloatProducer
    public final float invoke() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 expects a SingleRowTopAppBarOverrideScope, kind 1 a TwoRowsTopAppBarOverrideScope
        // and kind 2 a State. Any other kind expects a PullToRefreshState. A mismatched target
        // throws a ClassCastException on each invoke.
        switch (i) {
            case 0:
                return DefaultSingleRowTopAppBarOverride.c((SingleRowTopAppBarOverrideScope) obj);
            case 1:
                return DefaultTwoRowsTopAppBarOverride.a((TwoRowsTopAppBarOverrideScope) obj);
            case 2:
                return ListItemKt.y((State) obj);
            default:
                return PullToRefreshDefaults.d((PullToRefreshState) obj);
        }
    }
}
