/*
 * Packs three captured objects into one Function1, so that one class can serve as thirty different
 * one-argument callbacks. These range from Compose animation and drawing hooks to form filters and
 * fragment setup. Each invoke dispatches on the opcode given at construction, casts the captures
 * and the input to the types that target expects, and returns whatever the target returns. Opcodes
 * 0 to 28 each have a case, and every other value, negatives included, goes to the
 * FragmentNavigator branch.
 */
package unnamed

import android.content.Context

import androidx.camera.camera2.adapter.e
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.c
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.border.BorderLogic
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.u
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.b
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.j
import androidx.compose.material3.a
import androidx.compose.material3.y
import androidx.compose.material3.d
import androidx.compose.material3.e as dragHandleE
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.DragHandleColors
import androidx.compose.material3.DragHandleShapes
import androidx.compose.material3.EnterAlwaysSearchBarScrollBehavior
import androidx.compose.material3.E
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.material3.TooltipState
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.z
import androidx.compose.material3.internal.f
import androidx.compose.material3.internal.h
import androidx.compose.material3.internal.j as tooltipJ
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

import de.daldaro.core.mobile.imageHandling.onPickerResult
import de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment.invokeAddAssessmentModalItems
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.`ComposableSingletons$OutlinedSlotKt`
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.logic.FixationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.FocusedChartingLogic
import de.daldaro.core.shared.forms.seniorcare.logic.adl.AdlFormsLogic
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.topics.createTopicEncodingCache
import de.daldaro.sdk.components.commitFragmentOnce

import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.navigation.b as conversationB

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

import okhttp3.tls.internal.der.BasicDerAdapter
import okhttp3.tls.internal.der.DerWriter

import okio.BufferedSink

import kotlin.jvm.internal.Ref

// Shared one-argument callback; opcode selects which captured-argument target is called.
class SwitchCallbackFunction(
    val firstArg: Any?,
    val opcode: Int,
    val secondArg: Any?,
    val thirdArg: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes opcode 23. The Function0 comes first in the parameters but is stored in thirdArg, so
     * the parameter order and the slot order differ.
     */
    constructor(
        thirdArg: Function0<Any?>,
        firstArg: AnimationSpec<*>,
        secondArg: DecayAnimationSpec<*>,
    ) : this(firstArg, 23, secondArg, thirdArg)

    /**
     * Fixes opcode 13 and stores the three parameters in reverse slot order. Case 13 reverses them
     * again when it calls onPickerResult.
     */
    constructor(
        thirdArg: Function0<Any?>,
        secondArg: Function1<Any?, Any?>,
        firstArg: MutableState<*>,
    ) : this(firstArg, 13, secondArg, thirdArg)

    /**
     * Fixes opcode 7. The callback is the first parameter but lands in secondArg.
     */
    constructor(
        secondArg: Function1<Any?, Any?>,
        firstArg: MutableState<*>,
        thirdArg: MutableState<*>,
    ) : this(firstArg, 7, secondArg, thirdArg)

    /**
     * Fixes opcode 17. The CompletableDeferred is the second parameter and lands in thirdArg.
     */
    constructor(
        firstArg: Deferred<*>,
        thirdArg: CompletableDeferred<*>,
        secondArg: Function1<Any?, Any?>,
    ) : this(firstArg, 17, secondArg, thirdArg)

    /**
     * The result comes back as Any?, so a caller that needs a typed value must cast it. Generic
     * casts such as List<*> or Function1<Any?, Unit> check only the raw type.
     */
    override fun invoke(input: Any?): Any? {
        // Worked example: the third secondary constructor with (cb, stateA, stateB) stores
        // firstArg=stateA, secondArg=cb, thirdArg=stateB and opcode 7. Case 7 then calls u(cb,
        // stateA, stateB, input).
        return when (opcode) {
            // Opcode 0 passes a lifecycle owner, a Throwable callback and a no-argument callback
            // to f, together with the DisposableEffectScope given at call time.
            0 -> f(
                firstArg as LifecycleOwner,
                secondArg as Function1<Throwable, Unit>,
                thirdArg as Function0<Unit>,
                input as DisposableEffectScope,
            )

            // The captured list is checked only as a List, not by its element type.
            1 -> invokeAddAssessmentModalItems(
                firstArg as List<*>,
                secondArg as Function1<Any?, Unit>,
                thirdArg as Function0<Unit>,
                input as LazyListScope,
            )

            // The filter, the ADL form identifier and the focus point are fixed per instance. Only
            // the list changes from call to call.
            2 -> AdlFormsLogic.applyUserFilter(
                firstArg as UserFormFilter,
                secondArg as FormIdentifier.AdlGGForm,
                thirdArg as FocusPoint,
                input as List<*>,
            )

            // Opcodes 3, 4 and 26 share one shape: two Ref.FloatRef boxes around an app-bar or
            // toolbar state, driven by a Float AnimationScope. The boxes are mutable and shared by
            // reference.
            3 -> y(
                firstArg as Ref.FloatRef,
                secondArg as TopAppBarState,
                thirdArg as Ref.FloatRef,
                input as AnimationScope<Float, AnimationVector1D>,
            )

            // Same shape as case 3, but with BottomAppBarState.
            4 -> d(
                firstArg as Ref.FloatRef,
                secondArg as BottomAppBarState,
                thirdArg as Ref.FloatRef,
                input as AnimationScope<Float, AnimationVector1D>,
            )

            // Opcode 5 runs against the SupportSQLiteDatabase passed in, using two captured
            // strings and a captured array.
            5 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.q(
                firstArg as String,
                secondArg as String,
                thirdArg as Array<Any?>,
                input as SupportSQLiteDatabase,
            )

            // The one case that passes a capture without casting it: thirdArg reaches
            // BasicDerAdapter.a as Any?.
            6 -> BasicDerAdapter.a(
                firstArg as BasicDerAdapter<Any?>,
                secondArg as DerWriter,
                thirdArg,
                input as BufferedSink,
            )

            // Passes secondArg before firstArg, so the callback leads, the two MutableState
            // captures follow, and then the TextFieldValue input.
            7 -> u(
                secondArg as Function1<Any?, Unit>,
                firstArg as MutableState<*>,
                thirdArg as MutableState<*>,
                input as TextFieldValue,
            )

            // Opcodes 8 and 10 share a shape: a captured string, a CoroutineScope and a tooltip
            // state applied to a SemanticsPropertyReceiver. Case 8 uses BasicTooltipState.
            8 -> c(
                firstArg as String,
                secondArg as CoroutineScope,
                thirdArg as BasicTooltipState,
                input as SemanticsPropertyReceiver,
            )

            // Opcode 9 is invoked with a FocusState and captures a scope, a MutableState and a
            // TooltipState.
            9 -> h(
                firstArg as CoroutineScope,
                secondArg as MutableState<*>,
                thirdArg as TooltipState,
                input as FocusState,
            )

            // Same shape as case 8, with TooltipState instead of BasicTooltipState.
            10 -> tooltipJ(
                firstArg as String,
                secondArg as CoroutineScope,
                thirdArg as TooltipState,
                input as SemanticsPropertyReceiver,
            )

            // Opcodes 11 and 12 both pass the captured BorderLogic and Brush with the given
            // DrawScope. Case 11 takes a RoundRect and case 12 a plain Rect.
            11 -> BorderLogic.e(
                firstArg as BorderLogic,
                secondArg as RoundRect,
                thirdArg as Brush,
                input as DrawScope,
            )

            12 -> BorderLogic.b(
                firstArg as BorderLogic,
                secondArg as Rect,
                thirdArg as Brush,
                input as DrawScope,
            )

            // The cast to the non-null Boolean makes this case throw if it is invoked with null.
            13 -> onPickerResult(
                thirdArg as Function0<Unit>,
                secondArg as Function1<Any?, Unit>,
                firstArg as MutableState<*>,
                input as Boolean,
            )

            // Passes the string input to onUnitSelected with the captured map and two MutableState
            // holders.
            14 -> `ComposableSingletons$OutlinedSlotKt`.onUnitSelected(
                firstArg as Map<*, *>,
                secondArg as MutableState<*>,
                thirdArg as MutableState<*>,
                input as String,
            )

            // A DisposableEffectScope callback like case 0, but capturing a ConversationViewModel
            // and a Context instead of two callbacks.
            15 -> conversationB(
                firstArg as LifecycleOwner,
                secondArg as ConversationViewModel,
                thirdArg as Context,
                input as DisposableEffectScope,
            )

            // The TextFieldValue is fixed per instance, so drawing a changed value needs a new
            // function object.
            16 -> b(
                firstArg as LegacyTextFieldState,
                secondArg as TextFieldValue,
                thirdArg as OffsetMapping,
                input as DrawScope,
            )

            // Invoked with a Throwable. Passes the Deferred, then the CompletableDeferred held in
            // thirdArg, then the callback held in secondArg.
            17 -> e(
                firstArg as Deferred<*>,
                thirdArg as CompletableDeferred<*>,
                secondArg as Function1<Any?, Unit>,
                input as Throwable,
            )

            // The input here is itself a function, from a string list and a string-to-float map to
            // a ByteArray.
            18 -> createTopicEncodingCache(
                firstArg as Analytics,
                secondArg as Tracer,
                thirdArg as Map<*, *>,
                input as Function2<List<String>,
                        Map<String, Float>,
                        ByteArray>,
            )

            // All three casts are to Long?, so null captures and a null input pass through to z
            // unchanged.
            19 -> z(
                firstArg as Long?,
                secondArg as Long?,
                thirdArg as Function2<Long, Long, Boolean>,
                input as Long?,
            )

            // Passes the captured menu data, Context and session to j with the ContextMenuScope
            // input.
            20 -> j(
                firstArg as TextContextMenuData,
                secondArg as Context,
                thirdArg as TextContextMenuSession,
                input as ContextMenuScope,
            )

            // Opcodes 21 and 22 both capture a drag-handle style and two state holders. Case 21
            // uses DragHandleShapes on a GraphicsLayerScope, and case 22 uses DragHandleColors on
            // a DrawScope.
            21 -> a(
                firstArg as DragHandleShapes,
                secondArg as State<*>,
                thirdArg as MutableState<*>,
                input as GraphicsLayerScope,
            )

            22 -> dragHandleE(
                firstArg as DragHandleColors,
                secondArg as State<*>,
                thirdArg as MutableState<*>,
                input as DrawScope,
            )

            // The Function0 stored in thirdArg goes first, and the two specs are now cast to their
            // Float forms.
            23 -> EnterAlwaysSearchBarScrollBehavior.Companion.a(
                thirdArg as Function0<State<Float>>,
                firstArg as AnimationSpec<Float>,
                secondArg as DecayAnimationSpec<Float>,
                input as List<Any?>,
            )

            // Cases 24 and 25 call two distinct FixationLogic classes from the seniorcare and
            // hospital packages, each with its own FormIdentifier.Fixation. An identifier built
            // for one fails the cast in the other.
            24 -> FixationLogic.applyFormFilter(
                firstArg as UserFormFilter,
                secondArg as FormIdentifier.Fixation,
                thirdArg as FocusPoint,
                input as List<*>,
            )

            25 -> de.daldaro.core.shared.forms.hospital.logic.FixationLogic.applyFixationFilter(
                firstArg as UserFormFilter,
                secondArg as de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.Fixation,
                thirdArg as FocusPoint,
                input as List<*>,
            )

            // Same FloatRef, state and FloatRef shape as cases 3 and 4, here for
            // FloatingToolbarState.
            26 -> E(
                firstArg as Ref.FloatRef,
                secondArg as FloatingToolbarState,
                thirdArg as Ref.FloatRef,
                input as AnimationScope<Float, AnimationVector1D>,
            )

            // Follows the form-filter pattern of cases 2 and 24, with a FocusedCharting
            // identifier.
            27 -> FocusedChartingLogic.applyFocusedChartingUserFilter(
                firstArg as UserFormFilter,
                secondArg as FormIdentifier.FocusedCharting,
                thirdArg as FocusPoint,
                input as List<Any?>,
            )

            // Invoked with the FragmentContainerView. Captures the manager, a MutableState and a
            // Function2 taking a Fragment and a Boolean.
            28 -> commitFragmentOnce(
                firstArg as FragmentManager,
                secondArg as MutableState<*>,
                thirdArg as Function2<Fragment,
                        Boolean,
                        Unit>,
                input as FragmentContainerView,
            )

            else -> FragmentNavigator.e(
                firstArg as FragmentNavigator,
                secondArg as Fragment,
                thirdArg as NavBackStackEntry,
                input as LifecycleOwner,
            )
        }
    }
}
