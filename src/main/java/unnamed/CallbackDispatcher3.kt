/*
 * Turns five stored values and an integer selector into a one-argument function: invoke casts each
 * stored value and its argument to the types the chosen target expects, and returns that target's
 * result. The selector kind is fixed at construction, so one instance always calls the same
 * target. Values 0 through 7 pick the named cases, and any other value falls through to
 * TextFieldCursorKt.a. A stored value of the wrong runtime class makes invoke throw
 * ClassCastException, but generic type arguments are not checked by these casts.
 */
package unnamed

import android.os.Bundle
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.ActivityResultRegistryKt
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursorKt
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import de.daldaro.core.mobile.forms.inspection.ui.formcards.VehicleInspectionFormFeatureFlags
import de.daldaro.core.mobile.inspection.HandsfreePendingModalKt
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * A function implementation that passes its argument, together with five stored values,
 * to one of several functions chosen by [kind].
 */
class CallbackDispatcher3(
    val disposeStrict: Any?,
    val id: Any?,
    val modifierLocalSet: Any?,
    val layoutInfo: Any?,
    val detectDragGesturesAfterLongPress: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds a kind 3 instance that stores lfGson in id and contentType in modifierLocalSet. Case
     * 3 swaps them back, so AssessmentFormCardKt.v receives function0, contentType, lfGson,
     * beginQuery, hashOrNull and the argument, in that order.
     */
    constructor(
        function0: Function1<Any?, Unit>,
        contentType: String,
        lfGson: String,
        beginQuery: String,
        hashOrNull: LocalDateTime
    ) : this(function0, lfGson, contentType, beginQuery, hashOrNull, 3)

    /**
     * Returns whatever the selected target returns. The argument p1 is cast differently in each
     * case, so the type a caller must pass depends on kind.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 passes the holder, the registry, a String, the contract and the callback
            // state, with p1 as the DisposableEffectScope.
            0 -> ActivityResultRegistryKt.b(
                disposeStrict as ActivityResultLauncherHolder<Any?>,
                id as ActivityResultRegistry,
                modifierLocalSet as String,
                layoutInfo as ActivityResultContract<Any?, *>,
                detectDragGesturesAfterLongPress as State<ActivityResultCallback<Any?>?>,
                p1 as DisposableEffectScope,
            )

            // Kind 1 is the only case that passes p1 without a cast, so any value, including null,
            // reaches the callee.
            1 -> AnchoredDraggableState.Companion.h(
                disposeStrict as (Float) -> Unit,
                id as () -> Unit,
                modifierLocalSet as AnimationSpec<Float>,
                layoutInfo as DecayAnimationSpec<Float>,
                detectDragGesturesAfterLongPress as (Any?) -> Boolean,
                p1,
            )

            // Kind 2 forwards two function values, one taking the edit command list and one taking
            // the IME action, along with the current value, the adapter and the options.
            2 -> AndroidLegacyPlatformTextInputServiceAdapter.a(
                disposeStrict as TextFieldValue,
                id as AndroidLegacyPlatformTextInputServiceAdapter,
                modifierLocalSet as ImeOptions,
                layoutInfo as (List<EditCommand>) -> Unit,
                detectDragGesturesAfterLongPress as (ImeAction) -> Unit,
                p1 as LegacyTextInputMethodRequest
            )
            3 -> {
                // This argument order mirrors the secondary constructor's swap: modifierLocalSet
                // goes before id.
                AssessmentFormCardKt.v(
                    disposeStrict as Function1<Any?, Unit>,
                    modifierLocalSet as String,
                    id as String,
                    layoutInfo as String,
                    detectDragGesturesAfterLongPress as LocalDateTime,
                    p1 as LocalTime
                )
            }

            4 -> {
                // p1 is cast to Int?, so a null argument is accepted here, while a non-Int value
                // throws.
                DatePickerKt.I(
                    disposeStrict as CoroutineScope,
                    id as MutableState<Int>,
                    modifierLocalSet as LazyListState,
                    layoutInfo as IntRange,
                    detectDragGesturesAfterLongPress as CalendarMonth,
                    p1 as Int?
                )
            }
            // Kind 5 expects p1 to be a LazyListScope and forwards a List<Int> and a List<Any?>
            // unchanged.
            5 -> HandsfreePendingModalKt.j(
                disposeStrict as List<Int>,
                id as VehicleInspectionFormFeatureFlags,
                modifierLocalSet as String,
                layoutInfo as (Int) -> Unit,
                detectDragGesturesAfterLongPress as List<Any?>,
                p1 as LazyListScope
            )
            // Kind 6 hands both Ref holders to the callee, so any change it makes to their element
            // fields is seen by everyone else holding those references.
            6 -> NavControllerImpl.i(
                disposeStrict as Ref.BooleanRef,
                id as List<Any?>,
                modifierLocalSet as Ref.IntRef,
                layoutInfo as NavControllerImpl,
                detectDragGesturesAfterLongPress as Bundle,
                p1 as NavBackStackEntry
            )
            // Kind 7 passes two stored function objects that are typed only by their arity, with
            // p1 as the placement scope.
            7 -> SpeechResultsKt.y(
                disposeStrict as SubcomposeMeasureScope,
                id as Function2<Any?, Any?, Any?>,
                modifierLocalSet as Constraints,
                layoutInfo as MutableIntState,
                detectDragGesturesAfterLongPress as Function3<Any?, Any?, Any?, Any?>,
                p1 as Placeable.PlacementScope
            )
            else -> TextFieldCursorKt.a(
                disposeStrict as CursorAnimationState,
                id as OffsetMapping,
                modifierLocalSet as TextFieldValue,
                layoutInfo as LegacyTextFieldState,
                detectDragGesturesAfterLongPress as Brush,
                p1 as ContentDrawScope
            )
        }
    }
}
