/*
 * Wraps one of seven deferred actions as a no-argument function. The five stored values are kept
 * untyped; on invoke, the tag picks the callee and casts each value to the type that callee needs.
 * Nothing runs at construction, and a value of the wrong class for its tag throws
 * ClassCastException only when invoked. The field names are only slots: each branch gives them
 * different meanings and sometimes passes them in a different order than they are stored.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianChartModelKt
import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.multiplatform.common.ValueWrapper
import de.daldaro.core.mobile.ui.components.pickers.TimePickerState
import de.daldaro.core.mobile.ui.components.pickers.confirmSelection
import de.daldaro.core.mobile.ui.components.pickers.onConfirmClicked
import de.daldaro.core.mobile.ui.components.pickers.onSaveClicked
import io.intercom.android.sdk.m5.conversation.utils.audio.AudioPermissionHandlerKt
import io.intercom.android.sdk.survey.block.EnhancedCodeBlockKt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

class DeferredActionDispatcher(
    val subject: Any,
    val argument: Any,
    val state: Any,
    val extra: Any,
    val callback: Any,
    val tag: Int,
) : Function0<Any?> {

    /**
     * Fixes tag 2. The time picker state is stored in extra and the Function0 in state, and the
     * tag 2 branch passes extra before state to the callee.
     */
    constructor(
        subject: DatePickerState,
        argument: LocalDateTime,
        extra: TimePickerState,
        state: Function0<*>,
        callback: Function1<*, *>,
    ) : this(subject, argument, state, extra, callback, 2)

    /**
     * Fixes tag 4. The tag 4 branch passes state ahead of argument, so the Function0 reaches the
     * callee before the Function1, although the constructor takes them the other way round.
     */
    constructor(
        subject: Set<*>,
        state: Function0<*>,
        argument: Function1<*, *>,
        extra: Function0<*>,
        callback: MutableState<*>,
    ) : this(subject, argument, state, extra, callback, 4)

    /**
     * These casts do not check generic type arguments, so a callback of the right class but with
     * the wrong parameter types fails only when the callee calls it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (tag) {
            0 -> AudioPermissionHandlerKt.a(subject as Context, argument as Activity, state as Function0<Unit>, extra as ManagedActivityResultLauncher<String, Boolean>, callback as MutableState<Boolean>)
            1 -> CartesianChartModelKt.c(subject as Ref.ObjectRef<Any?>, argument as Ref.ObjectRef<Any?>, state as Ref.ObjectRef<Any?>, extra as CartesianChartModelProducer, callback as ValueWrapper)
            2 -> confirmSelection(subject as DatePickerState, argument as LocalDateTime, extra as TimePickerState, state as Function0<Unit>, callback as Function1<LocalDateTime, Unit>)
            3 -> EnhancedCodeBlockKt.q(subject as CoroutineScope, argument as Clipboard, state as String, extra as HapticFeedback, callback as MutableState<Boolean>)
            4 -> onSaveClicked(subject as Set<Int>, state as Function0<Unit>, argument as Function1<Int, Unit>, extra as Function0<Unit>, callback as MutableState<Boolean>)
            5 -> NavigationDrawerKt.e(subject as DrawerState, argument as Density, state as FiniteAnimationSpec<Float>, extra as FiniteAnimationSpec<Dp>, callback as FiniteAnimationSpec<Float>)
            else -> onConfirmClicked(subject as TimePickerState, argument as LocalTime, state as Function0<Unit>, extra as Function1<LocalTime, Unit>, callback as Function0<Unit>)
        }
}
