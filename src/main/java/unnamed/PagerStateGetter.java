/*
 * Reads one int from a PagerState on demand and boxes it: variants 0 and 1 go to
 * LazyLayoutPagerKt.b and .a, 2 and 3 go to PagerState.e and .c, and any other variant goes to
 * PagerState.a.
 */
package unnamed;

import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class PagerStateGetter implements Function0 {
    public final int variant;
    public final PagerState state;

    public PagerStateGetter(PagerState pagerState, int variant) {
        this.variant = variant;
        this.state = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        PagerState pagerState = this.state;
        // The PagerState is fixed at construction, so each call reads the same instance.
        switch (variant) {
            case 0:
                return Integer.valueOf(LazyLayoutPagerKt.b(pagerState));
            case 1:
                return Integer.valueOf(LazyLayoutPagerKt.a(pagerState));
            case 2:
                return Integer.valueOf(PagerState.e(pagerState));
            case 3:
                return Integer.valueOf(PagerState.c(pagerState));
            default:
                return Integer.valueOf(PagerState.a(pagerState));
        }
    }
}
