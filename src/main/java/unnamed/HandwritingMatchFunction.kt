package unnamed

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

/**
 * Match callback that forwards the two captured references and the match
 * to one of two handlers, chosen by [mode].
 */
class HandwritingMatchFunction(
    private val startRef: Ref.IntRef,
    private val endRef: Ref.IntRef,
    private val mode: Int
) : Function1<MatchResult, Any?> {

    /**
     * Every mode other than 0 goes to the second handler. The same two refs are passed on every
     * invocation.
     */
    override fun invoke(match: MatchResult): Any? = when (mode) {
        0 -> HandwritingGestureApi34.a(startRef, endRef, match)
        else -> HandwritingGestureApi34.b(startRef, endRef, match)
    }
}
