/*
 * Zero-argument function that runs one pager action on a PagerState within a coroutine scope,
 * chosen by kind, and returns its result.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;

import de.daldaro.core.mobile.ui.syncmodal.content.SyncModalContentKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PagerStateAction implements Function0 {
    /**
     * 0 to 3 call PagerKt.b, e, d and g; 4 calls scrollToNextPage; any other value calls
     * scrollToPreviousPage.
     */
    public final int kind;
    public final PagerState pagerState;
    public final CoroutineScope scope;

    public PagerStateAction(PagerState pagerState, CoroutineScope scope, int kind) {
        this.kind = kind;
        this.pagerState = pagerState;
        this.scope = scope;
    }

    // kind selects which pager action runs
    @Override
    public final Object invoke() {
        // Kinds 0 to 3 keep their boolean result and return it boxed after the switch; the scroll
        // kinds return the call's result directly.
        boolean handled;
        switch (kind) {
            case 0:
                handled = PagerKt.b(pagerState, scope);
                break;
            case 1:
                handled = PagerKt.e(pagerState, scope);
                break;
            case 2:
                handled = PagerKt.d(pagerState, scope);
                break;
            case 3:
                handled = PagerKt.g(pagerState, scope);
                break;
            case 4:
                return SyncModalContentKt.scrollToNextPage(pagerState, scope);
            default:
                return SyncModalContentKt.scrollToPreviousPage(pagerState, scope);
        }
        return handled;
    }

    /**
     * Sets the same fields as the first constructor, with scope and pagerState swapped in the
     * parameter list.
     */
    public PagerStateAction(CoroutineScope scope, PagerState pagerState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.pagerState = pagerState;
    }
}
