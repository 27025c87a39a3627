/*
 * Stores three bound values and an opcode like its no-argument counterpart, but implements
 * Function1, so the caller supplies a fourth value on each invocation. invoke casts the bound
 * values and that value to the types the chosen target expects, then returns the target's result.
 * In every branch except opcode 17, the call-time value is the target's last argument, and the
 * default branch forwards it without a cast. Nothing ties the opcode to the stored values until
 * invoke runs, so a mismatch surfaces there as a ClassCastException.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionGesturesKt
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.unit.Density
import androidx.datastore.core.SimpleActor
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource

import de.daldaro.core.datastore.StoreWithAsyncWrite
import de.daldaro.core.mobile.analytics.Sentry
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListModalKt
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting
import de.daldaro.core.mobile.ui.components.achievements.SensorBasedParallax_androidKt
import de.daldaro.core.mobile.ui.components.pickers.SearchablePickerListKt
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.components.profilescreen.rows.SliderRowKt
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareHandsfreeSpeechUiViewModel
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUIKt
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiScreenState
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.core.shared.tracing.SpanBuilder
import de.daldaro.modelinference.focuspoint.FocusPoint

import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt
import io.sentry.kotlin.multiplatform.Scope

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.TasksKt

// Forwards three bound arguments plus the invocation argument to the target selected by opcode.
class BoundArgsInvoker1(
    val firstArg: Any?,
    val opcode: Int,
    val secondArg: Any?,
    val thirdArg: Any?,
) : Function1<Any?, Any?> {

    /**
     * Only arg0 changes between calls; every invocation of the same object reuses the three bound
     * values. Generic casts are erased here too, so List<*>, Function1<*, *> and MutableState<*>
     * check only the outer class.
     */
    override fun invoke(arg0: Any?): Any? {
        // The fields are vals, so repeated invocations always see the same three bound objects.
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val thirdArg = this.thirdArg
        // Any opcode outside 0 to 28, negatives included, runs the default Transformations branch
        // at the end. That branch forwards arg0 as Any? with no check, so any value, null
        // included, reaches the target.
        return when (this.opcode) {
            // Opcodes 0 to 5 come in pairs: the even one calls the imported seniorcare
            // PrimitiveFormLogic, and the odd one calls the hospital class of the same simple
            // name, written fully qualified. The pairs 0/1, 2/3 and 4/5 cover positioning, pulse
            // and temperature. The FormIdentifier types differ per package, so an identifier
            // paired with the other package's opcode fails the secondArg cast. Example: a
            // seniorcare FormIdentifier.Pulse with opcode 3 throws.
            0 -> PrimitiveFormLogic.filterPositioningForms(firstArg as UserFormFilter, secondArg as FormIdentifier.Positioning, thirdArg as FocusPoint, arg0 as List<*>)
            // Only the logic class and the FormIdentifier type come from the hospital package;
            // UserFormFilter and FocusPoint are shared by both variants.
            1 -> de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.filterPositioningForms(firstArg as UserFormFilter, secondArg as de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.Positioning, thirdArg as FocusPoint, arg0 as List<*>)
            2 -> PrimitiveFormLogic.filterPulseForms(firstArg as UserFormFilter, secondArg as FormIdentifier.Pulse, thirdArg as FocusPoint, arg0 as List<*>)
            3 -> de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.filterPulseForms(firstArg as UserFormFilter, secondArg as de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.Pulse, thirdArg as FocusPoint, arg0 as List<*>)
            4 -> PrimitiveFormLogic.filterTemperatureForms(firstArg as UserFormFilter, secondArg as FormIdentifier.Temperature, thirdArg as FocusPoint, arg0 as List<*>)
            // This is the last of the paired filters, and like 1 and 3 it needs the hospital
            // FormIdentifier type.
            5 -> de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.filterTemperatureForms(firstArg as UserFormFilter, secondArg as de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.Temperature, thirdArg as FocusPoint, arg0 as List<*>)

            // Two bound Strings sit in firstArg and thirdArg on either side of the SearchBarState.
            // Swapping them still passes the casts, so their order is set only at construction.
            6 -> SearchBarDefaults.t(firstArg as String, secondArg as SearchBarState, thirdArg as String, arg0 as SemanticsPropertyReceiver)

            // Here the call-time value is a String, while the Function1, the LazyListState and the
            // MutableState stay bound.
            7 -> SearchableListModalKt.onSearchTextChange(firstArg as Function1<*, *>, secondArg as LazyListState, thirdArg as MutableState<*>, arg0 as String)

            // arg0 must be a LazyListScope, the same shape as opcode 15. The Function4 and
            // Function2 are passed as objects and are not called here.
            8 -> SearchablePickerListKt.populatePickerItems(
                firstArg as List<*>,
                secondArg as Function4<*, *, *, *, *>,
                thirdArg as Function2<*, *, *>,
                arg0 as LazyListScope
            )

            // The target gets the same Ref.BooleanRef box on every call, so any change it makes to
            // that box's element persists across the pointer changes passed in as arg0.
            9 -> SelectionGesturesKt.c(
                firstArg as MouseSelectionObserver,
                secondArg as SelectionAdjustment,
                thirdArg as Ref.BooleanRef,
                arg0 as PointerInputChange
            )

            // The three bound values are fixed at construction, while the DisposableEffectScope
            // comes from each call.
            10 -> SeniorCareSpeechUIKt.invokeHandsfreeDisposableEffect(
                firstArg as SpeechButtonRouting,
                secondArg as State<*>,
                thirdArg as SeniorCareHandsfreeSpeechUiViewModel,
                arg0 as DisposableEffectScope
            )

            // Likewise, the LifecycleResumePauseEffectScope arrives at call time, and the Context
            // and both states stay bound.
            11 -> SensorBasedParallax_androidKt.createSensorPauseEffect(
                firstArg as Context,
                secondArg as MutableState<*>,
                thirdArg as State<*>,
                arg0 as LifecycleResumePauseEffectScope
            )

            // The Throwable is bound in thirdArg rather than passed at call time; the call-time
            // value is the Scope. The Map cast does not check key or value types.
            12 -> Sentry.applyErrorTags(
                firstArg as Map<*, *>,
                secondArg as Sentry,
                thirdArg as Throwable,
                arg0 as Scope
            )

            // For opcodes 13 and 18, arg0 must be a Throwable. Because that cast is to a non-null
            // type, invoking with null fails before the target runs.
            13 -> SimpleActor.a(
                firstArg as Function1<*, *>,
                secondArg as SimpleActor<*>,
                thirdArg as Function2<*, *, *>,
                arg0 as Throwable
            )

            // arg0 must already be a boxed Float, because as does not convert numbers. Example:
            // invoke(0.5f) passes, while invoke(0.5) or invoke(1) throws ClassCastException.
            14 -> SliderRowKt.onSliderValueChange(
                firstArg as ProfileScreenListItem.SliderRow,
                secondArg as MutableState<*>,
                thirdArg as Function1<*, *>,
                arg0 as Float
            )

            // The results state, the Function1 and the naming config are bound, while the
            // LazyListScope arrives per call.
            15 -> SpeechResultsKt.populateResultsList(
                firstArg as SeniorCareSpeechUiScreenState.ContentState.SpeechResults,
                secondArg as Function1<*, *>,
                thirdArg as SeniorCareNamingConfig,
                arg0 as LazyListScope
            )

            // The SpanBuilder arrives at call time, while the store, the String and the Function1
            // stay bound.
            16 -> StoreWithAsyncWrite.configureDbSpan(
                firstArg as StoreWithAsyncWrite<*>,
                secondArg as String,
                thirdArg as Function1<*, *>,
                arg0 as SpanBuilder
            )

            // Opcode 17 is the only one that passes arg0 first: the SwipeToDismissBoxValue comes
            // before the Density and the two Function1 values, which follow in slot order.
            17 -> SwipeToDismissBoxState.Companion.a(
                arg0 as SwipeToDismissBoxValue,
                firstArg as Density,
                secondArg as Function1<*, *>,
                thirdArg as Function1<*, *>
            )

            // The same non-null Throwable rule as opcode 13 applies. The Deferred and
            // TaskCompletionSource casts check only the raw classes.
            18 -> TasksKt.a(
                firstArg as CancellationTokenSource,
                secondArg as Deferred<*>,
                thirdArg as TaskCompletionSource<*>,
                arg0 as Throwable
            )

            // The two MutableState slots cannot be told apart by their casts, so only construction
            // order decides which one the target sees first.
            19 -> TextAttributeCollectorKt.c(
                firstArg as AttributeData,
                secondArg as MutableState<*>,
                thirdArg as MutableState<*>,
                arg0 as String
            )

            // arg0 must be a List, but neither its element type nor the type held by the
            // Ref.ObjectRef is checked here.
            20 -> TextFieldDelegate.Companion.a(
                firstArg as EditProcessor,
                secondArg as Function1<*, *>,
                thirdArg as Ref.ObjectRef<*>,
                arg0 as List<*>
            )

            // Size is an inline value class, so arg0 arrives boxed as Any? and the cast unboxes
            // it. A raw Long holding the same bits would fail.
            21 -> TextFieldImplKt.k(
                firstArg as TextFieldLabelPosition,
                secondArg as Function0<*>,
                thirdArg as MutableState<*>,
                arg0 as Size
            )

            // The KeyCommand, the key input handler and a shared Ref.BooleanRef stay bound, while
            // the prepared selection arrives with each call.
            22 -> TextFieldKeyInput.g(
                firstArg as KeyCommand,
                secondArg as TextFieldKeyInput,
                thirdArg as Ref.BooleanRef,
                arg0 as TextFieldPreparedSelection
            )

            // The ContextMenuState is bound, and the ContextMenuScope arrives as arg0.
            23 -> TextFieldSelectionManagerKt.g(
                firstArg as State<*>,
                secondArg as TextFieldSelectionManager,
                thirdArg as ContextMenuState,
                arg0 as ContextMenuScope
            )

            // Opcodes 24 and 27 bind a CoroutineScope and a Context in the same slots and take a
            // TextContextMenuBuilderScope at call time. They differ only in firstArg: a
            // TextFieldSelectionManager for 24 and a TextFieldSelectionState for 27.
            24 -> TextFieldSelectionManager_androidKt.i(
                firstArg as TextFieldSelectionManager,
                secondArg as CoroutineScope,
                thirdArg as Context,
                arg0 as TextContextMenuBuilderScope
            )

            // Two Ref.LongRef boxes sit in firstArg and thirdArg around the selection state, and
            // the casts cannot tell the two boxes apart. Offset is a value class, so it arrives
            // boxed in arg0.
            25 -> TextFieldSelectionState.k(
                firstArg as Ref.LongRef,
                secondArg as TextFieldSelectionState,
                thirdArg as Ref.LongRef,
                arg0 as Offset
            )

            // Two Function0 values bracket the selection state, and as in opcode 25, arg0 must be
            // a boxed Offset.
            26 -> TextFieldSelectionStateKt.a(
                firstArg as Function0<*>,
                secondArg as TextFieldSelectionState,
                thirdArg as Function0<*>,
                arg0 as Offset
            )

            27 -> TextFieldSelectionState_androidKt.d(
                firstArg as TextFieldSelectionState,
                secondArg as CoroutineScope,
                thirdArg as Context,
                arg0 as TextContextMenuBuilderScope
            )

            // All three bound slots are MutableState<*>, so any order passes the casts. Only
            // construction order decides which state the target sees in each position.
            28 -> TimePickerKt.w(
                firstArg as MutableState<*>,
                secondArg as MutableState<*>,
                thirdArg as MutableState<*>,
                arg0 as LayoutCoordinates
            )

            else -> Transformations.a(
                firstArg as Function1<*, *>,
                secondArg as Ref.ObjectRef<*>,
                thirdArg as MediatorLiveData<*>,
                arg0
            )
        }
    }



}
