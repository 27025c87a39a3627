/*
 * Packs three bound values and an integer opcode into a no-argument function object, so one class
 * can stand for many different deferred calls. invoke reads the opcode, casts each stored value to
 * the parameter type that opcode's target expects, and returns whatever the target returns. What
 * firstArg, secondArg and thirdArg mean depends entirely on the opcode chosen at construction.
 * Nothing checks that pairing until invoke runs, and a mismatched value then throws
 * ClassCastException. The two secondary constructors only reorder their parameters into the
 * primary constructor's slots.
 */
package unnamed

import android.app.Application
import android.app.TaskStackBuilder
import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListItemProviderKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.CommonContextMenuAreaKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.ExposedDropdownMenuKt
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.DropUnlessLifecycleKt
import androidx.room.BaseRoomConnectionManager

import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChart
import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianDrawingContext
import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheetKt
import com.skydoves.flexible.core.FlexibleSheetState

import de.daldaro.core.mobile.imageHandling.CameraImagePicker_androidKt
import de.daldaro.core.mobile.nlp.contextualclassifier.ContextualClassifierModelImpl
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HealthCareSpeechPostProcessor
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetKt
import de.daldaro.core.mobile.ui.components.settings.LabelValueRowKt
import de.daldaro.core.mobile.ui.helpmodal.HelpModalChatAndPhoneSectionKt
import de.daldaro.core.mobile.ui.helpmodal.HelpStatus
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardSubMeasuresListKt
import de.daldaro.core.mobile.ui.navigation.BottomSheetDestinationKt
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.sdk.components.inspection.InspectionSpeechButtonUIOverlayKt
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewModel
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewState
import de.daldaro.sdk.hospital.ui.components.prompts.DatePickerModalKt

import io.intercom.android.sdk.AppIdentityInjector
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.IntercomPushData

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.tls.internal.der.`Adapters$sequence$codec$1`
import okhttp3.tls.internal.der.DerAdapter
import okhttp3.tls.internal.der.DerReader
import okhttp3.tls.internal.der.DerWriter

import okio.FileSystem
import okio.Path

// Forwards three bound arguments to the target selected by opcode.
class BoundArgsInvoker0(
    val firstArg: Any?,
    val opcode: Int,
    val secondArg: Any?,
    val thirdArg: Any?,
) : Function0<Any?> {

    /**
     * Builds the fixed opcode 1 call: the adapter array goes to firstArg, the list to secondArg
     * and the writer to thirdArg, which is the layout the opcode 1 branch casts. Example:
     * BoundArgsInvoker0(items, adapters, writer) stores (adapters, 1, items, writer), and invoke
     * then passes items, adapters and writer to the target in that order.
     */
    constructor (
        arg0: List<*>,
        firstArg : Array<DerAdapter<*>>,
        secondArg: DerWriter
    ) : this(firstArg, 1, arg0, secondArg)

    /**
     * Puts the function parameter in thirdArg and the two untyped values in firstArg and
     * secondArg, keeping the caller's opcode. The branches that cast thirdArg to Function1 are 0,
     * 15, 16, 17 and the default branch. Any other opcode still constructs, but its thirdArg cast
     * expects a different type, so the mismatch only shows up when invoke runs.
     */
    constructor(arg0: Function1<*, *>, any0 : Any?,  any1: Any?, opcode: Int) : this( any0, opcode, any1, arg0)

    /**
     * Each cast checks only the erased class (List<*>, Function1<*, *>, MutableState<*> and so
     * on), so type parameters and element types are never verified here. A wrong class, or null
     * where the cast type is non-null, throws at this point rather than at construction. The
     * target's result is returned unchanged, which is Unit for targets that return nothing.
     */
    override fun invoke(): Any? {
        // The fields are vals, so these locals hold the same three references for the whole call.
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        val thirdArg = this.thirdArg

        // Opcodes 0 to 28 each have their own branch. Any other value, negatives included, falls
        // through to the default toggleSubMeasure branch at the end, so a mistyped opcode does not
        // fail here. It fails only if the stored values do not fit that branch's casts.
        return when (this.opcode) {
            // Opcodes 0 and 1 both call the DER sequence codec holder from OkHttp's TLS internals.
            // Opcode 0 takes a DerReader in secondArg and a Function1 in thirdArg, while opcode 1
            // takes a list and a DerWriter.
            0 -> `Adapters$sequence$codec$1`
                .b(
                firstArg as Array<DerAdapter<*>>,
                secondArg as DerReader,
                thirdArg as Function1<*, *>
            )
            // The target's argument order differs from slot order: the list in secondArg comes
            // first, which matches how the opcode 1 constructor fills the slots.
            1 -> `Adapters$sequence$codec$1`
                .a(
                secondArg as List<*>,
                firstArg as Array<DerAdapter<*>>,
                thirdArg as DerWriter
            )

            // The String in firstArg is passed first, ahead of the injector instance and the
            // Application.
            2 -> AppIdentityInjector
                .c(
                firstArg as String,
                secondArg as AppIdentityInjector,
                thirdArg as Application)
            // The target receives the very Ref.IntRef box the creator holds, so any change it
            // makes to that box's element is visible to the creator after the call.
            3 -> AwaiterQueue
                .a(
                firstArg as AwaiterQueue.Awaiter<*>,
                secondArg as AwaiterQueue<*>,
                thirdArg as Ref.IntRef
            )

            // The connection manager is passed before its own nested DriverWrapper type, with the
            // String last.
            4 -> BaseRoomConnectionManager.DriverWrapper
                .a(
                firstArg as BaseRoomConnectionManager,
                secondArg as BaseRoomConnectionManager.DriverWrapper,
                thirdArg as String
            )
            // The State cast checks only the State class, not the type of the value it holds.
            5 -> BottomSheetDestinationKt
                .hideSheetAndDismiss(
                firstArg as CoroutineScope,
                secondArg as SheetState,
                thirdArg as State<*>
            )
            // The Function0 in thirdArg is handed over as an object and is not called here, so
            // whether and when it runs is up to the target.
            6 -> BringIntoViewResponderNode
                .a(
                firstArg as BringIntoViewResponderNode,
                secondArg as LayoutCoordinates,
                thirdArg as Function0<*>
            )

            // The launcher cast ignores the launcher's input and output type parameters, so a
            // launcher for any contract passes it.
            7 -> CameraImagePicker_androidKt.launchCamera(
                firstArg as Context,
                secondArg as ManagedActivityResultLauncher<*, *>,
                thirdArg as MutableState<*>
            )

            // The UI context is the last argument, after the scope and the MutableState.
            8 -> CareReportFormCardKt
                .onCardStateCollected(
                firstArg as CoroutineScope,
                secondArg as MutableState<*>,
                thirdArg as SeniorCareSpeechUiContext

            )
            // secondArg and thirdArg are both cast to CartesianDrawingContext, so the casts cannot
            // tell the two apart. The target receives them in slot order, and that order is fixed
            // only by whoever constructs the object.
            9 -> CartesianChart.c(
                firstArg as CartesianChart,
                secondArg as CartesianDrawingContext,
                thirdArg as CartesianDrawingContext
            )

            // Unlike opcode 13, here the CertificatePinner is bound together with a List and a
            // String.
            10 -> CertificatePinner
                .a(
                firstArg as CertificatePinner,
                secondArg as List<*>,
                thirdArg as String
            )

            // Opcodes 11 and 12 fill the CoroutineScope and MutableState slots the same way. They
            // differ only in the selection type in thirdArg: TextFieldSelectionManager for 11,
            // TextFieldSelectionState for 12.
            11 -> CommonContextMenuAreaKt.c(
                firstArg as CoroutineScope,
                secondArg as MutableState<*>,
                thirdArg as TextFieldSelectionManager
            )
            12 -> CommonContextMenuAreaKt.i(
                firstArg as CoroutineScope,
                secondArg as MutableState<*>,
                thirdArg as TextFieldSelectionState
            )
            // The CertificatePinner goes to ConnectPlan together with a Handshake and an Address,
            // in slot order.
            13 -> ConnectPlan
                .a(
                firstArg as CertificatePinner,
                secondArg as Handshake,
                thirdArg as Address
            )
            // The okio Path is passed before the model instance and the FileSystem, so swapping
            // those slots fails at once on the first cast.
            14 -> ContextualClassifierModelImpl
                .loadModels(
                firstArg as Path,
                secondArg as ContextualClassifierModelImpl,
                thirdArg as FileSystem
            )
            // Opcodes 15, 16 and 17 pass thirdArg first, so a Function1 set through the
            // four-argument constructor becomes the target's first parameter. Example:
            // BoundArgsInvoker0(f, a, b, 15) stores (a, 15, b, f), and invoke calls rejectClick(f,
            // a, b).
            15 -> ContractBottomsheetKt
                .rejectClick(
                thirdArg as Function1<*, *>,
                firstArg as Function2<*, *, *>,
                secondArg as MutableState<*>
            )
            // The same thirdArg-first order as opcode 15 applies, and the HeaderMenuItem from
            // firstArg follows it.
            16 -> ConversationKebabKt.g(
                thirdArg as Function1<*, *>,
                firstArg as HeaderMenuItem,
                secondArg as Function1<*, *>
            )
            // Again thirdArg comes first, followed by the DatePickerState and the Function0, which
            // is passed along without being called.
            17 -> DatePickerModalKt.onConfirm(
                thirdArg as Function1<*, *>,
                firstArg as DatePickerState,
                secondArg as Function0<*>
            )
            // The scope, the override scope and the rail state are passed in plain slot order.
            18 -> DefaultModalWideNavigationRailOverride.e(
                firstArg as CoroutineScope,
                secondArg as ModalWideNavigationRailOverrideScope,
                thirdArg as ModalWideNavigationRailState
            )

            // secondArg must be a Lifecycle.State enum constant, and null fails the non-null cast.
            19 -> DropUnlessLifecycleKt
                .a(
                firstArg as LifecycleOwner,
                secondArg as Lifecycle.State,
                thirdArg as Function0<*>
            )
            // The String sits between the Function0 and the keyboard controller.
            20 -> ExposedDropdownMenuKt
                .f(
                firstArg as Function0<*>,
                secondArg as String,
                thirdArg as SoftwareKeyboardController

            )
            // Opcode 21 swaps the last two slots: the Function0 in thirdArg is passed second, and
            // the CoroutineScope in secondArg is passed last.
            21 -> FlexibleBottomSheetKt
                .j(
                firstArg as FlexibleSheetState,
                thirdArg as Function0<*>,
                secondArg as CoroutineScope
            )

            // As in opcode 3, the Ref.IntRef is shared with the creator. thirdArg must be a List,
            // but its element type is not checked.
            22 -> HealthCareSpeechPostProcessor
                .processClapChunk(
                firstArg as HealthCareSpeechPostProcessor.ClapProcessingChunk,
                secondArg as Ref.IntRef,
                thirdArg as List<*>
            )
            // The HelpStatus, the Function0 and the MutableState are passed in slot order.
            23 -> HelpModalChatAndPhoneSectionKt
                .onChatButtonClick(
                firstArg as HelpStatus,
                secondArg as Function0<*>,
                thirdArg as MutableState<*>
            )
            // thirdArg must be the Content case of the view state, so any other case of that type
            // fails the cast.
            24 -> InspectionSpeechButtonUIOverlayKt
                .onSpeechPressIn(
                firstArg as HapticFeedback,
                secondArg as VehicleInspectionSpeechButtonUiViewModel,
                thirdArg as VehicleInspectionSpeechButtonUiViewState.Content

            )
            // The push data must be the DeepLinkPushData subtype; other push data kinds fail the
            // cast.
            25 -> IntercomNotificationHandler
                .c(
                firstArg as Context,
                secondArg as IntercomPushData.DeepLinkPushData,
                thirdArg as TaskStackBuilder
            )
            // The String in thirdArg is passed as the last argument, after the scope and the
            // Clipboard.
            26 -> LabelValueRowKt.copyValueToClipboard(
                firstArg as CoroutineScope,
                secondArg as Clipboard,
                thirdArg as String
            )
            // Both State slots check only the State class, so swapping firstArg and secondArg
            // would pass the casts unnoticed.
            27 -> LazyLayoutPagerKt.e(
                firstArg as State<*>,
                secondArg as State<*>,
                thirdArg as Function0<*>

            )
            // This is the last numbered opcode. A new opcode needs its own branch before the else,
            // or it will run the default toggleSubMeasure branch.
            28 -> LazyListItemProviderKt
                .b(
                firstArg as State<*>,
                secondArg as LazyListState,
                thirdArg as LazyItemScopeImpl
            )
            else -> MeasureFormCardSubMeasuresListKt.toggleSubMeasure(
                firstArg as Set<*>,
                secondArg as MeasureConfig.SubMeasure,
                thirdArg as Function1<*, *>
            )
        }
    }



}
