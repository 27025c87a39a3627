/*
 * Defers one of four static TextFieldSelectionState calls until invoked. Each call gets the two
 * LongRef holders and the state in the same order, and kind selects which call runs.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.jvm.internal.Ref

class SelectionThunk(
    val firstRef: Ref.LongRef,
    val state: TextFieldSelectionState,
    val secondRef: Ref.LongRef,
    val kind: Int,
) : () -> Any? {
    /**
     * Takes secondRef before state and reorders them, so both constructors build the same thunk.
     */
    constructor(
        firstRef: Ref.LongRef,
        secondRef: Ref.LongRef,
        state: TextFieldSelectionState,
        kind: Int,
    ) : this(firstRef, state, secondRef, kind)

    /**
     * Any kind other than 0, 1 or 2 runs the last branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            TextFieldSelectionState.l(
                firstRef,
                state,
                secondRef,
            )
        }

        1 -> {
            TextFieldSelectionState.b(
                firstRef,
                state,
                secondRef,
            )
        }

        2 -> {
            TextFieldSelectionState.a(
                firstRef,
                state,
                secondRef,
            )
        }

        else -> {
            TextFieldSelectionState.h(
                firstRef,
                state,
                secondRef,
            )
        }
    }
}
