/*
 * Packs three captured objects and a long into one Function1, so that one class can act as four
 * different one-argument callbacks. On each invoke, the opcode fixed at construction picks the
 * target that receives the captures, the long and the input. The casts run only then, so a capture
 * of the wrong type fails with ClassCastException at call time, not at construction.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.BorderModifierNode
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.i
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo

import io.intercom.android.sdk.blocks.ViewHolderGenerator
import io.intercom.android.sdk.blocks.lib.Blocks
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.survey.block.k

import kotlin.jvm.internal.Ref

// Shared one-argument callback carrying a long value; opcode selects the target.
class SwitchActionFunction(
    val firstArg: Any?,
    val secondArg: Any?,
    val amount: Long,
    val thirdArg: Any?,
    val opcode: Int,
) : Function1<Any?, Any?> {

    /**
     * Takes the long first, then moves it into the primary's third slot and fixes opcode 2. For
     * example, (5L, floats, intRef, floatRef) later calls MultiParagraph.b(5L, floats, intRef,
     * floatRef, input).
     */
    constructor(
        amount: Long,
        firstArg: FloatArray,
        secondArg: Ref.IntRef,
        thirdArg: Ref.FloatRef,
    ) : this(firstArg, secondArg, amount, thirdArg, 2)

    /**
     * Fixes opcode 0. The generator is typed ViewHolderGenerator<Any> here, but case 0 casts it
     * only to ViewHolderGenerator<*>.
     */
    constructor(
        firstArg: Blocks,
        secondArg: Block,
        thirdArg: ViewHolderGenerator<Any>,
        amount: Long,
    ) : this(firstArg, secondArg, amount, thirdArg, 0)

    override fun invoke(input: Any?): Any? {
        // Opcodes 1 and 3 or higher, and negative values, are reached only through the primary
        // constructor. Any opcode other than 0, 1 or 2 falls to the last branch.
        return when (opcode) {
            0 -> k(
                firstArg as Blocks,
                secondArg as Block,
                thirdArg as ViewHolderGenerator<*>,
                amount,
                input as Context,
            )

            // The ObjectRef capture is a mutable box shared by reference, so a value written to it
            // during the call can be seen by any other holder.
            1 -> BorderModifierNode.c(
                firstArg as Rect,
                secondArg as Ref.ObjectRef<*>,
                amount,
                thirdArg as ColorFilter,
                input as ContentDrawScope,
            )

            2 -> MultiParagraph.b(
                amount,
                firstArg as FloatArray,
                secondArg as Ref.IntRef,
                thirdArg as Ref.FloatRef,
                input as ParagraphInfo,
            )

            else -> i(
                firstArg as FloatProducer,
                secondArg as State<*>,
                amount,
                thirdArg as Path,
                input as DrawScope,
            )
        }
    }
}
