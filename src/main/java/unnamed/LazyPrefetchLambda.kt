/*
 * Wraps one of two captured one-argument bodies, chosen by which constructor built the instance.
 * The first constructor sets case 0 and stores grid prefetch inputs; the second sets case 1 and
 * stores lazy-list inputs. The fields are typed loosely, so scope, state and result hold different
 * classes per case and are cast back in invoke. The argument to invoke is a PrefetchResultScope in
 * case 0 and a LazyListScope in case 1.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.`LazyGridState$prefetchScope$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.MutableState
import io.intercom.android.sdk.m5.preview.ui.PreviewBottomBarKt
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// caseIndex selects which captured lambda body this instance runs.
class LazyPrefetchLambda : Function1<Any?, Any?> {
    val caseIndex: Int

    val items: List<*>

    /**
     * Holds a Ref.IntRef in case 0 but a CoroutineScope in case 1; state and result switch types
     * the same way.
     */
    val scope: Any?

    val state: Any?

    val block: Function1<*, *>

    val count: Int

    val result: Any?

    constructor(
        items: ArrayList<*>,
        scope: Ref.IntRef,
        state: List<*>,
        block: Function1<*, *>,
        count: Int,
        result: LazyGridMeasureResult
    ) {
        this.caseIndex = 0
        this.items = items
        this.scope = scope
        this.state = state
        this.block = block
        this.count = count
        this.result = result
    }

    /**
     * Builds case 1; its parameter order differs from the case-0 constructor.
     */
    constructor(
        items: List<*>,
        state: MutableState<*>,
        count: Int,
        scope: CoroutineScope,
        block: Function1<*, *>,
        result: LazyListState
    ) {
        this.caseIndex = 1
        this.items = items
        this.state = state
        this.count = count
        this.scope = scope
        this.block = block
        this.result = result
    }

    /**
     * Any caseIndex other than 0 runs the lazy-list branch, which here means case 1.
     */
    public override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> `LazyGridState$prefetchScope$1`.a(
            items,
            scope as Ref.IntRef,
            state as List<*>,
            block,
            count,
            result as LazyGridMeasureResult,
            p1 as LazyLayoutPrefetchState.PrefetchResultScope
        )

        else -> PreviewBottomBarKt.c(
            items,
            state as MutableState<*>,
            count,
            scope as CoroutineScope,
            block,
            result as LazyListState,
            p1 as LazyListScope
        )
    }
}
