/*
 * Picks one of two targets using the fixed Int layoutCoordinates and forwards the shared
 * BooleanRef along with the cast argument.
 */
package unnamed

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionLayoutKt
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

class RefBooleanDispatcher(val ref: Ref.BooleanRef, val layoutCoordinates: Int) : (Any?) -> Any? {
    override fun invoke(nodesToDrawDependFocus: Any?): Any? {
        // Only 0 selects ClickableKt.b; every other value, negative ones included, uses
        // SelectionLayoutKt.a.
        when (this.layoutCoordinates) {
            0 -> {
                return ClickableKt.b(this.ref, nodesToDrawDependFocus as TraversableNode)
            }

            else -> {
                return SelectionLayoutKt.a(this.ref, nodesToDrawDependFocus as SelectableInfo)
            }
        }
    }
}
