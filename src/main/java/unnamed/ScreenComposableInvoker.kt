/*
 * Holds two values fixed at construction plus a case number, and acts as a two-argument function.
 * Each call passes the two stored values first and the two call arguments after them to one of
 * thirty target functions, chosen by the case number. Most cases take a Composer and an Int as
 * call arguments, the pair a composable lambda receives. Others carry measuring, Koin definition,
 * sheet-drag, comparison or coroutine-context arguments. No state is kept between calls, and
 * whatever the target returns is passed back unchanged.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.unit.Constraints

import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheetKt
import com.skydoves.flexible.core.FlexibleSheetState
import com.skydoves.flexible.core.FlexibleSheetValue

import de.daldaro.core.mobile.auth.AuthScreenViewState
import de.daldaro.core.mobile.auth.renderAuthState
import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationState
import de.daldaro.core.mobile.deviceregistration.RegistrationState
import de.daldaro.core.mobile.deviceregistration.errorContent
import de.daldaro.core.mobile.deviceregistration.qrCodeContent
import de.daldaro.core.mobile.forms.inspection.ui.formcards.renderFieldText
import de.daldaro.core.mobile.ui.designSystemThemeContent
import de.daldaro.core.mobile.ui.button.menuItemContent
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupState
import de.daldaro.core.mobile.ui.components.achievements.invokeAchievementPopupContent
import de.daldaro.core.mobile.ui.components.pickers.datePickerModalContent
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData
import de.daldaro.core.mobile.ui.components.profilescreen.checkboxContent
import de.daldaro.core.mobile.ui.contract.checkboxRowContent
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.hospitalFormCardTitleIconContent
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.bmiContent
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleIconColors
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.invokeFormCardTitleIconContent
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.compareEntriesByTimeFrame
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.invokeDimensionsCardContent
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.timeOptionButtons
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.shared.devicePropertiesManagerModule
import de.daldaro.core.shared.forms.datamodel.TimeFrame
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.components.gate.invokeGateContent

import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt

import kotlin.Unit
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDateTime

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two-argument callback that forwards the two captured values and its own two
 * arguments to the function selected by [caseIndex].
 */
class ScreenComposableInvoker(
    val firstArg: Any?,
    val secondArg: Any?,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The case number is a val, so an instance always reaches the same target. Each argument is
     * cast to the type its target expects, and a value of the wrong class, or null cast to a
     * non-null type, throws before the target runs. Casts with star projections check only the
     * outer class, and the Array<CoroutineContext> cast in case 5 cannot check its element type.
     * Any number outside 0 to 28, negative ones included, falls to the last branch, which calls
     * invokeGateContent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // Case 0 stores a popup state and a no-argument function, and the call supplies only the
        // Composer and Int pair.
        0 -> invokeAchievementPopupContent(
            firstArg as AchievementPopupState,
            secondArg as Function0<*>,
            p1 as Composer,
            p2 as Int,
        )
        // Case 1 passes its two Float call arguments after a drag scope and a Ref.FloatRef. The
        // FloatRef is a mutable box, so a change made to it is seen by every holder of that same
        // box.
        1 -> AnchoredDraggableKt.f(
            firstArg as AnchoredDragScope,
            secondArg as Ref.FloatRef,
            p1 as Float,
            p2 as Float,
        )
        // Case 2 expects the Double first and the body weight form second. Building an instance
        // with these swapped fails the cast on its first call, not at construction.
        2 -> bmiContent(
            firstArg as Double,
            secondArg as HospitalForm.BodyWeightForm,
            p1 as Composer,
            p2 as Int,
        )
        // Case 3 forwards a three-argument function with the scaffold state. Function3 has four
        // type parameters because the last one is the return type.
        3 -> BottomSheetScaffoldKt.j(
            firstArg as Function3<*, *, *, *>,
            secondArg as BottomSheetScaffoldState,
            p1 as Composer,
            p2 as Int,
        )
        // Case 4 receives a SubcomposeMeasureScope and Constraints, the receiver and parameter a
        // SubcomposeLayout measure policy gets, after the stored MeasurePolicy and three-argument
        // function.
        4 -> BoxWithConstraintsKt.c(
            firstArg as MeasurePolicy,
            secondArg as Function3<*, *, *, *>,
            p1 as SubcomposeMeasureScope,
            p2 as Constraints,
        )
        // Case 5 receives Unit and a CoroutineContext.Element, matching the (R, Element) operation
        // of CoroutineContext.fold with R as Unit. The stored array and Ref.IntRef are mutable, so
        // changes made through them outlast the call.
        5 -> CombinedContext.a(
            firstArg as Array<CoroutineContext>,
            secondArg as Ref.IntRef,
            p1 as Unit,
            p2 as CoroutineContext.Element,
        )
        // Case 6 pairs the auth view state with a one-argument function.
        6 -> renderAuthState(
            firstArg as AuthScreenViewState,
            secondArg as Function1<*, *>,
            p1 as Composer,
            p2 as Int,
        )
        // Case 7 stores a wound data entry and a LocalDateTime, so every call sees the same
        // timestamp.
        7 -> invokeDimensionsCardContent(
            firstArg as SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData,
            secondArg as LocalDateTime,
            p1 as Composer,
            p2 as Int,
        )
        // Case 8 stores the ComposeViewAdapter object itself, so each call reaches that one
        // adapter.
        8 -> ComposeViewAdapter.g(
            firstArg as ComposeViewAdapter,
            secondArg as Function2<*, *, *>,
            p1 as Composer,
            p2 as Int,
        )
        // Cases 9 and 10 hold a MutableState captured at construction, and every call works on
        // that same state object.
        9 -> checkboxContent(
            firstArg as ContractBottomsheetData.Checkbox,
            secondArg as MutableState<*>,
            p1 as Composer,
            p2 as Int,
        )
        10 -> checkboxRowContent(
            firstArg as String,
            secondArg as MutableState<*>,
            p1 as Composer,
            p2 as Int,
        )
        // Case 11 has no Composer: its call arguments are a String and a List, placed after the
        // stored view model and Context.
        11 -> ConversationScreenKt.p0(
            firstArg as ConversationViewModel,
            secondArg as Context,
            p1 as String,
            p2 as List<*>,
        )
        // Case 12 stores a String and the date picker colors.
        12 -> DatePickerKt.t0(
            firstArg as String,
            secondArg as DatePickerColors,
            p1 as Composer,
            p2 as Int,
        )
        // Case 13 places the DatePickerState before the Modifier.
        13 -> datePickerModalContent(
            firstArg as DatePickerState,
            secondArg as Modifier,
            p1 as Composer,
            p2 as Int,
        )
        // Case 14 stores a Map next to a MutableState. Neither key nor value types are checked by
        // the cast.
        14 -> timeOptionButtons(
            firstArg as Map<*, *>,
            secondArg as MutableState<*>,
            p1 as Composer,
            p2 as Int,
        )
        15 -> DefaultModalWideNavigationRailOverride.g(
            firstArg as Function2<*, *, *>,
            secondArg as State<*>,
            p1 as Composer,
            p2 as Int,
        )
        16 -> DefaultTextContextMenuDropdownProvider_androidKt.f(
            firstArg as TextContextMenuDataProvider,
            secondArg as TextContextMenuSession,
            p1 as Composer,
            p2 as Int,
        )
        17 -> designSystemThemeContent(
            firstArg as ColorScheme,
            secondArg as Function2<*, *, *>,
            p1 as Composer,
            p2 as Int,
        )
        // Case 18 receives a Koin Scope and ParametersHolder, the receiver and parameter of a Koin
        // definition lambda, after the stored Map and one-argument function.
        18 -> devicePropertiesManagerModule(
            firstArg as Map<*, *>,
            secondArg as Function1<*, *>,
            p1 as Scope,
            p2 as ParametersHolder,
        )
        19 -> qrCodeContent(
            firstArg as Function1<*, *>,
            secondArg as RegistrationState,
            p1 as Composer,
            p2 as Int,
        )
        20 -> errorContent(
            firstArg as Modifier,
            secondArg as DeviceRegistrationState.Error,
            p1 as Composer,
            p2 as Int,
        )
        // Case 21 is the only case whose two call arguments share one type: both are dosage plan
        // entries, passed after the stored list and TimeFrame.
        21 -> compareEntriesByTimeFrame(
            firstArg as List<*>,
            secondArg as TimeFrame,
            p1 as MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan.Entry,
            p2 as MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan.Entry,
        )
        // Case 22 is the only case that passes the first stored value without a cast, so any
        // value, null included, reaches renderFieldText unchanged.
        22 -> renderFieldText(
            firstArg,
            secondArg as Color,
            p1 as Composer,
            p2 as Int,
        )
        // Cases 23 and 24 end with a Float call argument. Case 23 stores the coroutine scope,
        // while case 24 receives it as a call argument.
        23 -> FlexibleBottomSheetKt.f(
            firstArg as CoroutineScope,
            secondArg as FlexibleSheetState,
            p1 as FlexibleSheetValue,
            p2 as Float,
        )
        24 -> FlexibleBottomSheetKt.w(
            firstArg as Function1<*, *>,
            secondArg as MutableState<*>,
            p1 as CoroutineScope,
            p2 as Float,
        )
        25 -> menuItemContent(
            firstArg as ImageVector,
            secondArg as UiText,
            p1 as Composer,
            p2 as Int,
        )
        // Cases 26 and 27 both take a FormCardTitleIconColors. Case 27 names the hospital class in
        // full because the short name is imported from the seniorcare package, and mixing them up
        // fails the cast.
        26 -> invokeFormCardTitleIconContent(
            firstArg as FormCardTitleIconColors,
            secondArg as ImageVector,
            p1 as Composer,
            p2 as Int,
        )
        27 -> hospitalFormCardTitleIconContent(
            firstArg as de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleIconColors,
            secondArg as ImageVector,
            p1 as Composer,
            p2 as Int,
        )
        // Case 28 casts the first call argument to Int but passes the second uncast, so its type
        // is left to the target.
        28 -> GapComposerKt.b(
            firstArg as RememberManager,
            secondArg as SlotWriter,
            p1 as Int,
            p2,
        )
        else -> invokeGateContent(
            firstArg as String,
            secondArg as Function3<*, *, *, *>,
            p1 as Composer,
            p2 as Int,
        )
    }
}
