/*
 * Forwards two Float arguments, with a captured Ref.FloatRef and LazyLayoutScrollScope, to one of
 * two handlers chosen by tag. Any tag other than 0 takes the pager branch.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope

import kotlin.jvm.internal.Ref

/**
 * Scroll callback that forwards to the carousel (tag 0) or pager handler.
 */
class SwitchedScrollFunction2(
    val firstArg: Ref.FloatRef,
    val secondArg: LazyLayoutScrollScope,
    val tag: Int,
) : Function2<Float, Float, Any?> {
    override fun invoke(
        p1: Float,
        p2: Float,
    ): Any? = when (tag) {
        0 -> androidx.compose.material3.carousel.b(firstArg, secondArg, p1, p2)
        else -> androidx.compose.foundation.pager.b(firstArg, secondArg, p1, p2)
    }
}
