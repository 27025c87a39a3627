/*
 * Wraps fling and swipe animation steps as a one-argument function whose tag chooses the callee.
 * The stored velocity, target, handler and callback are cast per branch, and the value passed at
 * invoke time is forwarded as the animation scope or as the last argument.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
import com.skydoves.flexible.core.SwipeableV2State
import kotlin.jvm.internal.Ref

class FlingScrollDispatcher(
    val velocity: Float,
    val target: Any,
    val handler: Any,
    val callback: Function1<*, *>,
    val tag: Int,
) : Function1<Any?, Any?> {

    /**
     * Fixes tag 2, storing the animation spec in target and the two-argument function in handler.
     */
    constructor(
        target: AnimationSpec<*>,
        callback: Function1<*, *>,
        handler: Function2<*, *, *>,
        velocity: Float,
    ) : this(velocity, target, handler, callback, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (tag) {
            0 -> SnapFlingBehaviorKt.b(velocity, target as Ref.FloatRef, handler as ScrollScope, callback as Function1<Float, Unit>, p1 as AnimationScope<Float, AnimationVector1D>)
            1 -> SnapFlingBehaviorKt.a(velocity, target as Ref.FloatRef, handler as ScrollScope, callback as Function1<Float, Unit>, p1 as AnimationScope<Float, AnimationVector1D>)
            else -> {
                val animation = handler as Function2<Float, Float, Unit>
                // Unlike tags 0 and 1, this branch forwards p1 without a cast.
                SwipeableV2State.Companion.a(target as AnimationSpec<Float>, callback as Function1<Float, Unit>, animation, velocity, p1)
            }
        }
}
