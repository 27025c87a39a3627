/*
 * Stores four arbitrary values, a Boolean and a selector index, and on invoke casts them to the
 * parameter types of one target function picked by the index, passing the two call arguments last.
 * The secondary constructors only reorder their arguments into the primary one, so a call site can
 * build an instance in whichever order suits it while invoke always reads the same fields. Nothing
 * is type-checked at construction: a value of the wrong type for the chosen index surfaces as a
 * ClassCastException only when invoke runs.
 */
package unnamed

import androidx.collection.IntList
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.MenuKt
import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange

import com.skydoves.flexible.core.FlexibleBottomSheetPopupKt
import com.skydoves.flexible.core.FlexibleSheetState

import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.invokeCardContent
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.clickableChipSurface
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.renderIncontinenceSlots
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.participantsList
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.invokeVivendiPainFormCardContent
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.invokeWoundPhotosSectionContent
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.sdk.hospital.InternalHospitalConversationManager
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEventSource
import de.daldaro.sdk.hospital.ui.speechFormContent

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

// Dispatches to one of several composable lambda bodies, selected by index.
class ComposableDispatchLambda3(
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val third: Any?,
    val fourth: Any?,
    val index: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the Boolean as the fifth argument and moves it to the primary constructor's third
     * slot, keeping the four values in the order given.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, flag: Boolean, index: Int) :
        this(first, second, flag, third, fourth, index)

    /**
     * Takes the Boolean fourth, between the third and fourth values; for example (a, b, c, true,
     * d, 2) stores first=a, second=b, third=c, fourth=d, flag=true, index=2.
     */
    constructor(first: Any?, second: Any?, third: Any?, flag: Boolean, fourth: Any?, index: Int) :
        this(first, second, flag, third, fourth, index)

    /**
     * When the first argument's static type is a two-parameter function, Kotlin picks this
     * overload over the primary one because it is more specific, and it stores that function in
     * second and the next argument in first. Cases 8 and 9 pass second before first, so this swap
     * is undone and the function reaches the target in the position it was given.
     */
    constructor(second: Function2<*, *, *>, first: Any?, flag: Boolean, third: Any?, fourth: Any?, index: Int) :
        this(first, second, flag, third, fourth, index)

    /**
     * The index is read on every call. The Boolean sits at a different parameter position for each
     * target, so moving a case means checking that target's signature. Casts with type arguments
     * check only the raw type at runtime.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        // Index 0 needs a SheetState in first and a CoroutineScope in third; p1 and p2 are
        // forwarded unchanged as the Composer and its Int.
        0 -> BottomSheetScaffoldKt.c(first as SheetState, second as Function2<*, *, *>, third as CoroutineScope, flag, fourth as Function3<*, *, *, *>, p1 as Composer, p2 as Int)
        1 -> DatePickerKt.o(first as Function0<*>, second as Modifier, flag, third as ImageVector, fourth as String, p1 as Composer, p2 as Int)
        // The MutableState cast is unchecked in its type argument, so only the fact that fourth is
        // some MutableState is verified here.
        2 -> invokeCardContent(first as IndustryServiceInspectionForm.ElevatorDefectValue, second as List<*>, third as Function1<*, *>, fourth as MutableState<IndustryServiceInspectionForm.ElevatorDefectValue?>, flag, p1 as Composer, p2 as Int)
        3 -> FlexibleBottomSheetPopupKt.c(first as FlexibleSheetState, second as Function0<*>, flag, third as WindowInsets, fourth as State<*>, p1 as Composer, p2 as Int)
        // second is cast to a nullable type, so null is accepted for it here, while the non-null
        // casts in the other cases throw on null.
        4 -> participantsList(first as List<*>, second as SeniorCareForm.GroupOfferingForm?, third as SeniorCareForm.GroupOfferingForm.Result.Values, fourth as Function1<*, *>, flag, p1 as Composer, p2 as Int)
        5 -> speechFormContent(first as FormAiState.Active, second as InternalHospitalConversationManager.Session, third as Function1<*, *>, fourth as HospitalSpeechButtonEventSource, flag, p1 as Composer, p2 as Int)
        // Both first and second are cast to Modifier, so swapping them raises no error but changes
        // which Modifier the target receives in which position.
        6 -> clickableChipSurface(first as Modifier, second as Modifier, flag, third as String, fourth as ImageVector, p1 as Composer, p2 as Int)
        7 -> renderIncontinenceSlots(first as SeniorCareNamingConfig, second as SeniorCareForm.MedifoxDanExcretionForm.Value.Result, third as SeniorCareFormConfig.MedifoxDanExcretion, fourth as Function1<*, *>, flag, p1 as Composer, p2 as Int)
        // Index 8 passes second as the target's first argument; see the constructor that takes a
        // function first.
        8 -> MenuKt.E(second as Function2<*, *, *>, first as Function2<*, *, *>, flag, third as FiniteAnimationSpec<Float>, fourth as FiniteAnimationSpec<Float>, p1 as Composer, p2 as Int)
        9 -> NavigationDrawerKt.h(second as Function2<*, *, *>, first as NavigationDrawerItemColors, flag, third as Function2<*, *, *>, fourth as Function2<*, *, *>, p1 as Composer, p2 as Int)
        // Index 10 differs from the rest: p1 and p2 must be a PointerInputChange and an Offset
        // instead of a Composer and Int, so an instance with this index is meant for pointer-input
        // callers rather than composition.
        10 -> TextFieldSelectionState.g(first as Ref.LongRef, second as TextFieldSelectionState, third as Handle, fourth as Ref.LongRef, flag, p1 as PointerInputChange, p2 as Offset)
        11 -> TimePickerKt.c0(first as TimePickerColors, second as IntList, third as AnalogTimePickerState, flag, fourth as FocusManager, p1 as Composer, p2 as Int)
        // Every index other than 0 through 12, including negative ones, falls to the else branch
        // below, so an out-of-range index runs the wound photos section target instead of being
        // rejected.
        12 -> invokeVivendiPainFormCardContent(first as SeniorCareForm.PainForm.Value.Vivendi, second as SeniorCareFormConfig.Pain.Config.VivendiPain, third as SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation, fourth as Function1<*, *>, flag, p1 as Composer, p2 as Int)
        else -> invokeWoundPhotosSectionContent(first as Function1<*, *>, second as List<*>, third as Function1<*, *>, fourth as Function1<*, *>, flag, p1 as Composer, p2 as Int)
    }
}
