/*
 * Holds a floating toolbar scroll behavior and a captured Ref.BooleanRef as a one-argument
 * function. Kind 0 forwards a Float argument to one static target, and any other kind forwards
 * LayoutCoordinates to another.
 */
package unnamed

import androidx.compose.material3.ExitAlwaysFloatingToolbarScrollBehavior
import androidx.compose.ui.layout.LayoutCoordinates

import kotlin.jvm.internal.Ref

class ScrollBehaviorFunction1(
    val scrollBehavior: ExitAlwaysFloatingToolbarScrollBehavior,
    val ref: Ref.BooleanRef,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> ExitAlwaysFloatingToolbarScrollBehavior.c(
                scrollBehavior,
                ref,
                arg as Float
            )
            else -> ExitAlwaysFloatingToolbarScrollBehavior.a(
                scrollBehavior,
                ref,
                arg as LayoutCoordinates
            )
        }
    }
}
