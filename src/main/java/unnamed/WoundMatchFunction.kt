/*
 * Binds two captures into a Function1. Opcode 0 passes a WoundLogic.State, a FocusPoint and the
 * invoked list to matchWoundSpeechFocus. Every other opcode passes an IntRef and an array with the
 * MatchResult input.
 */
package unnamed

import de.daldaro.core.shared.forms.hospital.logic.WoundLogic
import de.daldaro.modelinference.focuspoint.FocusPoint

import io.sentry.kotlin.multiplatform.log.DefaultSentryLogBuilder

import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

// Shared one-argument callback with two captured values; opcode selects the target.
class WoundMatchFunction(
    val firstArg: Any?,
    val secondArg: Any?,
    val opcode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (opcode) {
            0 -> WoundLogic.matchWoundSpeechFocus(
                firstArg as WoundLogic.State,
                secondArg as FocusPoint,
                input as List<Any?>,
            )

            else -> DefaultSentryLogBuilder.a(
                firstArg as Ref.IntRef,
                secondArg as Array<Any?>,
                input as MatchResult,
            )
        }
    }
}
