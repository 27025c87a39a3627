/*
 * Captures one int and one object in a Function0, so that one class can stand in for six
 * no-argument callbacks. Each invoke picks the target by opcode and casts the object only at that
 * moment.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.a
import androidx.compose.material3.t
import androidx.compose.material3.u
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.carousel.a as carouselA
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import de.daldaro.core.mobile.ui.speechui.views.incrementPage

import kotlin.jvm.internal.Ref

// Shared no-argument callback capturing an int and an object; opcode selects the target.
class SwitchSupplier(
    val intArg: Int,
    val objArg: Any?,
    val opcode: Int,
) : Function0<Any?> {

    /**
     * Accepts the object before the int and forwards both in primary order, so either argument
     * order builds an equal capture.
     */
    constructor(objArg: Any?, intArg: Int, opcode: Int) : this(intArg, objArg, opcode)

    override fun invoke(): Any? {
        // Opcodes 0 to 4 each have a case. Opcode 5, any higher value and negatives all call t
        // with a TimePickerState.
        return when (opcode) {
            0 -> carouselA(
                intArg,
                objArg as Function0<Float>,
            )

            1 -> u(
                objArg as Function1<Any?, Unit>,
                intArg,
            )

            2 -> LoremIpsum.a(
                objArg as Ref.IntRef,
                intArg,
            )

            3 -> a(
                objArg as SelectableInfo,
                intArg,
            )

            // Passes the int first and the MutableIntState second.
            4 -> incrementPage(
                intArg,
                objArg as MutableIntState,
            )

            else -> t(
                intArg,
                objArg as TimePickerState,
            )
        }
    }
}
