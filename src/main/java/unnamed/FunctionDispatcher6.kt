/*
 * Packs twenty-six different two-argument callbacks into one Function2 type. Each instance holds a
 * bound object and an index, and invoke casts that object and both arguments to the types the
 * selected target expects before calling it. Most targets take a Composer and an Int; the others
 * take layout sizes, selection pairs, Koin scope parameters or alignment inputs. Nothing is
 * checked beyond the casts.
 */
package unnamed

import androidx.compose.foundation.layout.WrapContentElement
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material3.SheetState
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.ToggleableButtonGroupItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.auth.userselector.UserSelectorViewState
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.AdmissibleTireCombination
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorLayout
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonState
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.AdhocMeasureSuggestionButtonData
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleState
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.logging.LoggerManager
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewModel
import de.daldaro.sdk.seniorcare.DaldaroConfigurationManagerImpl
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewModel
import de.daldaro.sdk.userprofile.UserProfileActivity
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileViewModel
import io.ktor.http.URLBuilder
import kotlin.jvm.internal.Ref
import kotlinx.datetime.internal.format.SignedFormatStructure
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Forwards two arguments, together with the bound object, to the function selected by [primaryId].
 */
class FunctionDispatcher6(private val switchId: Any?, private val primaryId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        // The index is fixed at construction, so one instance always calls the same target; any
        // value above 24 or below 0 falls to the last branch.
        return when(primaryId) {
            // In the Composer cases the pair (Composer, Int) matches the signature Compose gives a
            // restartable composable lambda, so the bound object is the data that lambda captured.
            0 -> de.daldaro.core.mobile.ui.components.sort.i(
                switchId as SegmentedSortButtonState.SortOrder, arg0 as Composer, arg1 as Int)
            1 -> de.daldaro.sdk.hospital.ui.components.gate.h(
                switchId as GenericHospitalFormConfig, arg0 as Composer, arg1 as Int)
            // The bound coordinates and two selectables go to a static helper on
            // SelectionRegistrarImpl, and its return value is passed back unchanged.
            2 -> SelectionRegistrarImpl.a(switchId as LayoutCoordinates, arg0 as Selectable, arg1 as Selectable)
            3 -> de.daldaro.sdk.components.seniorcare.e(
                switchId as SeniorCareSpeechButtonUiViewModel, arg0 as Composer, arg1 as Int)
            // Here arg1 must be Constraints, not an Int; passing the wrong argument type for an
            // index throws from the cast before any target runs.
            4 -> androidx.compose.material3.z(switchId as SheetState, arg0 as IntSize, arg1 as Constraints)
            // arg0 is the only argument forwarded without a cast, so any value reaches the target
            // here.
            5 -> SignedFormatStructure.a(switchId as SignedFormatStructure, arg0, arg1 as Boolean)
            // The bound FloatRef is a mutable float cell, so the target and the code that created
            // this instance share one float across calls.
            6 -> androidx.compose.material3.n(switchId as Ref.FloatRef, arg0 as PointerInputChange, arg1 as Float)
            // The cast to Set<*> does not check element types at this point.
            7 -> SnapshotStateObserver.b(switchId as SnapshotStateObserver, arg0 as Set<*>, arg1 as Snapshot)
            8 -> de.daldaro.core.mobile.speech.editor.A0(
                switchId as SpeechTextEditorLayout.OutlinedSeparated, arg0 as Composer, arg1 as Int)
            9 -> de.daldaro.core.mobile.ui.seniorcare.speechui.views.a(
                switchId as ResidentBubbleState.KnownResident, arg0 as Composer, arg1 as Int)
            10 -> de.daldaro.core.mobile.ui.seniorcare.speechui.views.b(
                switchId as AdhocMeasureSuggestionButtonData, arg0 as Composer, arg1 as Int)
            11 -> TextFieldDecoratorModifierNode.b(
                switchId as TextFieldDecoratorModifierNode, arg0 as ClipEntry, arg1 as ClipMetadata)
            12 -> de.daldaro.sdk.hospital.ui.components.prompts.c(
                switchId as TimePickerState, arg0 as Composer, arg1 as Int)
            13 -> ToggleableButtonGroupItem.d(switchId as ToggleableButtonGroupItem, arg0 as Composer, arg1 as Int)
            14 -> de.daldaro.core.mobile.ui.components.profilescreen.rows.g(
                switchId as ProfileScreenListItem.ToggleableRow, arg0 as Composer, arg1 as Int)
            // The cast to List<*> does not check element types either; a list with the wrong
            // element type can only fail inside the target.
            15 -> io.ktor.http.a(switchId as URLBuilder, arg0 as String, arg1 as List<*>)
            16 -> de.daldaro.core.mobile.ui.seniorcare.speechui.views.h(
                switchId as MeasureConfig, arg0 as Composer, arg1 as Int)
            // Cases 17 and 18 call different statics on UserProfileActivity, one for each profile
            // view model type.
            17 -> UserProfileActivity.V(switchId as SeniorCareUserProfileScreenViewModel, arg0 as Composer, arg1 as Int)
            18 -> UserProfileActivity.R(switchId as VehicleInspectionUserProfileViewModel, arg0 as Composer, arg1 as Int)
            19 -> de.daldaro.core.mobile.auth.userselector.b(
                switchId as UserSelectorViewState.Content.UiUser, arg0 as Composer, arg1 as Int)
            20 -> de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.c(
                switchId as AdmissibleTireCombination, arg0 as Composer, arg1 as Int)
            // Cases 21 and 22 take a Koin Scope and ParametersHolder, the arguments a Koin
            // definition lambda receives, and pass the bound object alongside them.
            21 -> DaldaroCore.Companion.d(switchId as LoggerManager, arg0 as Scope, arg1 as ParametersHolder)
            22 -> DaldaroSDKImpl.Companion.f(switchId as DaldaroConfigurationManagerImpl, arg0 as Scope, arg1 as ParametersHolder)
            // Cases 23 and 24 and the fallback take the content size and layout direction; 23
            // binds a horizontal alignment, 24 a vertical one and the fallback a two-dimensional
            // Alignment.
            23 -> WrapContentElement.Companion.a(switchId as Alignment.Horizontal, arg0 as IntSize, arg1 as LayoutDirection)
            24 -> WrapContentElement.Companion.c(switchId as Alignment.Vertical, arg0 as IntSize, arg1 as LayoutDirection)
            else -> WrapContentElement.Companion.b(switchId as Alignment, arg0 as IntSize, arg1 as LayoutDirection)
        }
    }
}
