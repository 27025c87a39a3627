/*
 * Stores ten captured values and a case number, so one two-argument function object can serve two
 * call shapes. In case 0 all ten values are MutableState, and the call receives a Composer and an
 * Int, as a composable slot does. Any other case passes IntRef and BooleanRef holders, a
 * PaneMotion.Type array and a list, with an Int and a PaneScaffoldRole as call arguments. Each
 * value is cast at call time, so the stored order must match the target.
 */
package unnamed

import androidx.compose.material3.adaptive.layout.PaneMotion
import androidx.compose.material3.adaptive.layout.PaneMotionKt
import androidx.compose.material3.adaptive.layout.PaneScaffoldRole
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.`ComposableSingletons$OutlinedSlotKt`
import java.util.ArrayList
import kotlin.jvm.internal.Ref

// caseIndex selects which captured lambda body this instance runs.
class MultiSlotLambda(
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
    val value4: Any?,
    val value5: Any?,
    val value6: Any?,
    val value7: Any?,
    val value8: Any?,
    val value9: Any?,
    val value10: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Every caseIndex other than 0 takes the pane motion branch, so only 0 selects the slot
     * content.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // Passes the ten states in stored order, then the Composer and the Int from the call.
        0 -> `ComposableSingletons$OutlinedSlotKt`.renderOutlinedSlotContent(
            value1 as MutableState<*>,
            value2 as MutableState<*>,
            value3 as MutableState<*>,
            value4 as MutableState<*>,
            value5 as MutableState<*>,
            value6 as MutableState<*>,
            value7 as MutableState<*>,
            value8 as MutableState<*>,
            value9 as MutableState<*>,
            value10 as MutableState<*>,
            p1 as Composer,
            p2 as Int
        )

        else -> PaneMotionKt.d(
            value1 as Ref.IntRef,
            value2 as Ref.IntRef,
            value3 as Ref.IntRef,
            value4 as Ref.IntRef,
            value5 as Array<PaneMotion.Type>,
            value6 as ArrayList<*>,
            value7 as Ref.BooleanRef,
            value8 as Ref.IntRef,
            value9 as Ref.BooleanRef,
            value10 as Ref.IntRef,
            p1 as Int,
            p2 as PaneScaffoldRole
        )
    }
}
