/*
 * Wraps a PagerState as a one-argument function: mode 0 passes a Float value to PagerState.b, any
 * other mode passes a NestedPrefetchScope to PagerState.d, and invoke returns that call's result.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function1;

public final class PagerStateLambda implements Function1 {
    public final int mode;
    public final PagerState state;

    public PagerStateLambda(PagerState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return PagerState.b(this.state, ((Float) obj).floatValue());
            default:
                return PagerState.d(this.state, (NestedPrefetchScope) obj);
        }
    }
}
