/*
 * Packs many callbacks that each take two captured values and one argument into a single Function1
 * type, choosing the target by an integer tag and returning its result as Any?. Each branch casts
 * its captures and argument to the target's parameter types when invoke runs, so a wrong capture
 * fails only when that branch is taken. A second constructor accepts the function capture, the tag
 * and the other capture, and reorders them into the primary constructor. Tags 0 through 28 each
 * select one branch, and every other tag runs the final branch.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Parcel

import androidx.camera.camera2.impl.State3AControl
import androidx.camera.core.UseCase
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.internal.StreamSpecsCalculatorImpl
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl

import de.daldaro.core.mobile.settings.SettingsData
import de.daldaro.core.mobile.settings.invokeSettingsSections
import de.daldaro.core.mobile.settings.invokeToggleChanged
import de.daldaro.core.mobile.settings.model.SettingsItem
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorContext
import de.daldaro.core.mobile.speech.editor.speechTextEditorDisposableEffect
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.components.profilescreen.rows.onSwitchChanged
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonState
import de.daldaro.core.mobile.ui.components.sort.onSortByChanged
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.TimeQuestionSlotConfig
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.onTimeSelected
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareHandsfreeSpeechUiViewModel
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiViewAction
import de.daldaro.core.mobile.ui.seniorcare.speechui.invokeHandsfreeViewAction
import de.daldaro.core.mobile.ui.speechbutton.drawScrim
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewState
import de.daldaro.sdk.seniorcare.profile.buildProfileList
import de.daldaro.sdk.seniorcare.profile.onCallCustomerSupport

import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState

import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`

import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer

/**
 * Runs one of several lambda bodies chosen by [tag], passing the two captured
 * values and the invocation argument.
 */
class SwitchedUiFunction1(
    val firstArg: Any?,
    val secondArg: Any?,
    val tag: Int,
) : Function1<Any?, Any?> {
    /**
     * Only the parameter order differs from the primary constructor: SwitchedUiFunction1(f, 11,
     * item) builds the same instance as SwitchedUiFunction1(f, item, 11). Because the first
     * parameter is typed Function1, this form cannot hold any other kind of first capture.
     */
    constructor(function: Function1<*, *>, tag: Int, secondArg: Any?) : this(function, secondArg, tag)

    /**
     * Most branches pass firstArg, secondArg and p1 in that order, but tags 2, 6, 10 and 24 pass
     * secondArg first. The order of the captures in the constructor therefore does not always
     * match the target's parameter order. Generic casts check only the raw type.
     */
    override fun invoke(p1: Any?): Any? =
        when (tag) {
            // Tag 0 passes p1 without a cast, so any value, null included, reaches onSortByChanged
            // unchanged.
            0 -> onSortByChanged(
                firstArg as Function1<*, *>,
                secondArg as SegmentedSortButtonState,
                p1,
            )
            // Tag 1 takes the AnnotatedString as the argument, with the CoroutineScope and
            // Clipboard as captures.
            1 -> androidx.compose.foundation.text.selection.l(
                firstArg as CoroutineScope,
                secondArg as Clipboard,
                p1 as AnnotatedString,
            )
            // Tag 2 swaps the captures, so secondArg must be the SelectionManager. For example,
            // SwitchedUiFunction1(callback, manager, 2).invoke(selection) calls
            // SelectionManager.b(manager, callback, selection).
            2 -> SelectionManager.b(
                secondArg as SelectionManager,
                firstArg as Function1<*, *>,
                p1 as Selection,
            )
            // Tags 3 and 4 both capture a SelectionManager first. Tag 3 pairs it with a
            // ContextMenuState capture and a ContextMenuScope argument.
            3 -> androidx.compose.foundation.text.selection.b(
                firstArg as SelectionManager,
                secondArg as ContextMenuState,
                p1 as ContextMenuScope,
            )
            // Tag 4 pairs the SelectionManager with a Context capture and a
            // TextContextMenuBuilderScope argument.
            4 -> androidx.compose.foundation.text.selection.h(
                firstArg as SelectionManager,
                secondArg as Context,
                p1 as TextContextMenuBuilderScope,
            )
            // Tag 5 passes the State capture without checking its value type.
            5 -> invokeHandsfreeViewAction(
                firstArg as SeniorCareHandsfreeSpeechUiViewModel,
                secondArg as State<*>,
                p1 as SeniorCareSpeechUiViewAction,
            )
            // Tag 6 swaps the captures: the view state is secondArg and the callback is firstArg,
            // which fits the secondary constructor placing the Function1 first.
            6 -> buildProfileList(
                secondArg as SeniorCareUserProfileScreenViewState.Content,
                firstArg as Function1<*, *>,
                p1 as LazyListScope,
            )
            // Tag 7 needs a non-null String argument and a Help row capture.
            7 -> onCallCustomerSupport(
                firstArg as Function1<*, *>,
                secondArg as UserProfileCustomRows.Help,
                p1 as String,
            )
            // Tag 8 is the only branch that leaves secondArg uncast, and it also leaves p1 uncast,
            // so any values, null included, pass through. Only firstArg must be a Ref.BooleanRef.
            8 -> `SequencesKt___SequencesKt$minus$1`.a(firstArg as Ref.BooleanRef, secondArg, p1)
            // Tag 9 takes a Bundle argument, with a KSerializer and a SavedStateConfiguration as
            // captures.
            9 -> androidx.compose.runtime.saveable.serialization.a(
                firstArg as KSerializer<*>,
                secondArg as SavedStateConfiguration,
                p1 as Bundle,
            )
            // Tag 10 swaps the captures like tag 6: SettingsData is secondArg and the callback is
            // firstArg.
            10 -> invokeSettingsSections(
                secondArg as SettingsData,
                firstArg as Function1<*, *>,
                p1 as LazyListScope,
            )
            // Tags 11 and 28 unbox p1 to Boolean, so a null argument fails the cast.
            11 -> invokeToggleChanged(
                firstArg as Function1<*, *>,
                secondArg as SettingsItem,
                p1 as Boolean,
            )
            // Tag 12 unboxes p1 to Int and needs a Parcel and a ClassLoader as captures.
            12 -> `SnapshotStateList$Companion$CREATOR$1`.a(
                firstArg as Parcel,
                secondArg as ClassLoader,
                p1 as Int,
            )
            // Tag 13 passes the State capture unchecked alongside the Brush; the DrawScope comes
            // from the invocation.
            13 -> drawScrim(
                firstArg as Brush,
                secondArg as State<*>,
                p1 as DrawScope,
            )
            // Tag 14 needs secondArg to be a non-null String.
            14 -> speechTextEditorDisposableEffect(
                firstArg as SpeechTextEditorContext,
                secondArg as String,
                p1 as DisposableEffectScope,
            )
            // Tag 15 needs p1 to be a non-null Throwable.
            15 -> State3AControl.a(
                firstArg as List<*>,
                secondArg as State3AControl,
                p1 as Throwable,
            )
            // Tag 16 checks only that firstArg is a Map; its key and value types pass through
            // unchecked.
            16 -> StreamSpecsCalculatorImpl.a(
                firstArg as Map<*, *>,
                secondArg as CameraInfoInternal,
                p1 as UseCase,
            )
            // Tag 17 checks only that firstArg is a Ref.ObjectRef, not the type of the value it
            // holds.
            17 -> StyleOuterNode.a(
                firstArg as Ref.ObjectRef<*>,
                secondArg as StyleOuterNode,
                p1 as TraversableNode,
            )
            // Tag 18 passes the Function2 and the TwoWayConverter without checking their type
            // parameters.
            18 -> androidx.compose.animation.core.c(
                firstArg as Function2<*, *, *>,
                secondArg as TwoWayConverter<*, *>,
                p1 as AnimationScope<*, *>,
            )
            // Tag 19 takes the SQLiteConnection as the argument, with the DAO and the SystemIdInfo
            // as captures.
            19 -> SystemIdInfoDao_Impl.e(
                firstArg as SystemIdInfoDao_Impl,
                secondArg as SystemIdInfo,
                p1 as SQLiteConnection,
            )
            // Tags 20 and 21 share a ColorProducer capture. Tag 20 takes an Outline and a
            // DrawScope argument, and tag 21 a Shape and a CacheDrawScope argument.
            20 -> androidx.compose.material3.internal.o(
                firstArg as Outline,
                secondArg as ColorProducer,
                p1 as DrawScope,
            )
            21 -> androidx.compose.material3.internal.y(
                firstArg as Shape,
                secondArg as ColorProducer,
                p1 as CacheDrawScope,
            )
            // Tag 22 resolves to the androidx.compose.foundation.text.a overload that takes a
            // MutableState, a MutableInteractionSource and a DisposableEffectScope.
            22 -> androidx.compose.foundation.text.a(
                firstArg as MutableState<*>,
                secondArg as MutableInteractionSource,
                p1 as DisposableEffectScope,
            )
            // Tag 23 needs an AnnotatedString.Range capture, and its item type is not checked.
            23 -> TextLinkScope.d(
                firstArg as TextLinkScope,
                secondArg as AnnotatedString.Range<*>,
                p1 as GraphicsLayerScope,
            )
            // Tag 24 swaps the captures like tags 6 and 10, so the TicketsScreenUiState.Content is
            // secondArg.
            24 -> io.intercom.android.sdk.tickets.list.ui.a(
                secondArg as TicketsScreenUiState.Content,
                firstArg as Function1<*, *>,
                p1 as LazyListScope,
            )
            // Tag 25 pairs a Function0 capture with a State capture and a
            // SemanticsPropertyReceiver argument.
            25 -> androidx.compose.material3.W(
                firstArg as Function0<*>,
                secondArg as State<*>,
                p1 as SemanticsPropertyReceiver,
            )
            // Tag 26 draws into the ContentDrawScope argument using the picker state and colors
            // captures.
            26 -> androidx.compose.material3.X(
                firstArg as AnalogTimePickerState,
                secondArg as TimePickerColors,
                p1 as ContentDrawScope,
            )
            // Tag 27 needs a non-null kotlinx.datetime LocalTime argument.
            27 -> onTimeSelected(
                firstArg as TimeQuestionSlotConfig,
                secondArg as MutableState<*>,
                p1 as LocalTime,
            )
            // Tag 28 needs a ToggleableRow capture. Any tag above 28 or below 0 runs the
            // TooltipScopeImpl.a branch that follows.
            28 -> onSwitchChanged(
                firstArg as Function1<*, *>,
                secondArg as ProfileScreenListItem.ToggleableRow,
                p1 as Boolean,
            )
            else -> TooltipScopeImpl.a(
                firstArg as Function2<*, *, *>,
                secondArg as TooltipScopeImpl,
                p1 as CacheDrawScope,
            )
        }
}
