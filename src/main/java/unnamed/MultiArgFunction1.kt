/*
 * Bundles up to four captured values, a Boolean flag and an integer kind into one function object.
 * Its invoke forwards all of them, plus the call argument, to one of four static targets chosen by
 * kind. The captures are stored untyped and only cast back to each target's parameter types when
 * invoke runs, so a mismatch between kind and captures surfaces there as a ClassCastException
 * rather than at construction. The two typed constructors fix the kind, and the general one takes
 * it as given.
 */
package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl

import com.patrykandpatrick.vico.multiplatform.cartesian.AutoScrollCondition
import com.patrykandpatrick.vico.multiplatform.cartesian.Scroll
import com.patrykandpatrick.vico.multiplatform.cartesian.VicoScrollState

import io.intercom.android.sdk.m5.preview.ui.MediaPickerButtonCTAStyle
import io.intercom.android.sdk.m5.preview.ui.MediaPickerButtonKt

import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

class MultiArgFunction1 : Function1<Any?, Any?> {
    val kind: Int
    val flag: Boolean
    val capture1: Any?
    val capture2: Any?
    val capture3: Any?
    val capture4: Any?

    constructor(
        capture1: Ref.BooleanRef?,
        capture2: Ref.BooleanRef?,
        capture3: NavControllerImpl?,
        flag: Boolean,
        capture4: ArrayDeque<*>?
    ) {
        // Kind 1 is fixed here so these typed captures line up with the NavControllerImpl branch
        // of invoke.
        kind = 1
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.flag = flag
        this.capture4 = capture4
    }

    /**
     * Only this constructor can produce kind 0 or a kind that reaches the else branch, so the
     * caller must order the captures the way the chosen branch expects.
     */
    constructor(
        capture1: Any?,
        capture2: Any?,
        capture3: Any?,
        capture4: Any?,
        flag: Boolean,
        kind: Int
    ) {
        this.kind = kind
        this.flag = flag
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture4 = capture4
    }

    constructor(
        capture1: Ref.LongRef?,
        capture2: TextFieldSelectionState?,
        flag: Boolean,
        capture3: Handle?,
        capture4: Ref.LongRef?
    ) {
        // Kind 2 routes to the TextFieldSelectionState branch, whose cast of the argument to
        // Offset is not nullable, so a null argument fails there.
        kind = 2
        this.capture1 = capture1
        this.capture2 = capture2
        this.flag = flag
        this.capture3 = capture3
        this.capture4 = capture4
    }

    override fun invoke(arg: Any?): Any? {
        val capture4: Any? = this.capture4
        val capture3: Any? = this.capture3
        val capture2: Any? = this.capture2
        val capture1: Any? = this.capture1
        val unit: Any? = when (kind) {
            0 -> {
                // Kind 0 returns the target's result straight away instead of going through unit.
                return MediaPickerButtonKt.d(
                    flag,
                    capture1 as CoroutineScope?,
                    capture2 as Function1<Any?, Any?>?,
                    capture3 as ManagedActivityResultLauncher<*, *>?,
                    capture4 as MediaPickerButtonCTAStyle?,
                    arg as List<*>?
                )
            }
            1 -> {
                NavControllerImpl.o(
                    capture1 as Ref.BooleanRef?, capture2 as Ref.BooleanRef?,
                    capture3 as NavControllerImpl?, flag,
                    capture4 as ArrayDeque<*>?, arg as NavBackStackEntry?
                )
            }
            2 -> {
                TextFieldSelectionState.i(
                    capture1 as Ref.LongRef?, capture2 as TextFieldSelectionState?,
                    flag, capture3 as Handle?, capture4 as Ref.LongRef?,
                    arg as Offset
                )
            }
            else -> {
                VicoScrollState.Companion.a(
                    flag, capture1 as Scroll.Absolute?,
                    capture2 as Scroll?, capture3 as AutoScrollCondition?,
                    capture4 as AnimationSpec<*>?, arg as Pair<*, *>?
                )
            }
        }
        // For kinds 1 and 2 and the else branch, this is the value returned by the call made in
        // that branch.
        return unit
    }
}
