/*
 * Holds three arbitrary values and a selector index, and on invoke casts them to the parameters of
 * one of sixteen target functions chosen by the index, then appends the two call arguments. Most
 * targets take a Composer and Int, but index 7 takes measure arguments and index 9 pointer input,
 * so the same class serves as a composable body, a subcompose measure block or a pointer callback
 * depending on the index. The LocalDateTime constructor puts the time in the third field, which
 * the two positioning-history cases read. Casts happen only at invoke, so type mismatches appear
 * then.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SegmentedButtonKt
import androidx.compose.material3.TimePickerDialogKt
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

import de.daldaro.core.mobile.settings.components.settingsTopBarContent
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.positioningHistoryItems
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.photosSection
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiScreenState
import de.daldaro.core.mobile.ui.seniorcare.speechui.measureSpeechUiLayout
import de.daldaro.core.mobile.ui.seniorcare.speechui.buildResultsVisibilityBlock
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.positioningHistoryColumn
import de.daldaro.core.mobile.ui.sisconversation.renderErrorContent
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows
import de.daldaro.core.mobile.userprofile.views.renderChatButton
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.Positioning
import de.daldaro.sdk.hospital.ui.components.prompts.invokeConfirmButton
import de.daldaro.sdk.seniorcare.convert.resident.ResidentConverter
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewModel
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewState
import de.daldaro.sdk.seniorcare.profile.renderNameCollection
import de.daldaro.sdk.userprofile.UserProfileActivity
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDateTime

// Dispatches to one of several composable lambda bodies, selected by index.
class ComposableTimeDispatchLambda(
    val first: Any?,
    val index: Int,
    val second: Any?,
    val third: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Overload resolution picks this constructor when the second argument's static type is
     * LocalDateTime rather than Int. It stores the time in third; for example (pos, t, prev, 0)
     * gives first=pos, second=prev, third=t, index=0.
     */
    constructor(first: Any?, time: LocalDateTime, second: Any?, index: Int) :
        this(first, index, second, time)

    /**
     * Each target receives the fields in the order its own signature expects, not in field order;
     * in cases 0 and 1 the time goes between first and second.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        // Indices 0 and 1 differ only in which Positioning type is cast: 0 uses the hospital model
        // and 1 the senior-care model. An instance built for one of them throws a
        // ClassCastException under the other index.
        0 -> positioningHistoryItems(first as Positioning, third as LocalDateTime, second as Positioning, p1 as Composer, p2 as Int)
        1 -> positioningHistoryColumn(first as de.daldaro.core.shared.forms.seniorcare.datamodel.Positioning, third as LocalDateTime, second as de.daldaro.core.shared.forms.seniorcare.datamodel.Positioning, p1 as Composer, p2 as Int)
        // third is cast to Function0<Unit>, but the Unit result type is not checked at runtime.
        2 -> renderErrorContent(first as SISConversationManager, second as SISConversationState.Error, third as Function0<Unit>, p1 as Composer, p2 as Int)
        3 -> SearchBarKt.y(first as Animatable<*, *>, second as SearchBarColors, third as Function3<*, *, *, *>, p1 as Composer, p2 as Int)
        4 -> SegmentedButtonKt.e(first as Function2<*, *, *>, second as Function2<*, *, *>, third as FiniteAnimationSpec<*>, p1 as Composer, p2 as Int)
        5 -> renderNameCollection(first as SeniorCareUserProfileScreenViewState.Content, second as Function1<*, *>, third as ResidentConverter, p1 as Composer, p2 as Int)
        6 -> settingsTopBarContent(first as Function3<*, *, *, *>, second as Function0<*>, third as UiText, p1 as Composer, p2 as Int)
        // Index 7 is a subcompose measure block: p1 must be a SubcomposeMeasureScope and p2 the
        // Constraints, and the target's result is what invoke returns.
        7 -> measureSpeechUiLayout(first as Function2<*, *, *>, second as MutableIntState, third as Function3<*, *, *, *>, p1 as SubcomposeMeasureScope, p2 as Constraints)
        8 -> buildResultsVisibilityBlock(first as MutableState<*>, second as SeniorCareSpeechUiScreenState.ContentState.SpeechResults, third as Function1<*, *>, p1 as Composer, p2 as Int)
        // Index 9 is invoked with a PointerInputChange and an Offset, not a Composer and Int.
        9 -> TextFieldSelectionState.e(first as Ref.LongRef, second as TextFieldSelectionState, third as Ref.LongRef, p1 as PointerInputChange, p2 as Offset)
        10 -> TimePickerDialogKt.d(first as Function2<*, *, *>, second as Function2<*, *, *>, third as Function2<*, *, *>, p1 as Composer, p2 as Int)
        11 -> invokeConfirmButton(first as Function1<in TimePickerState, Unit>, second as TimePickerState, third as Function0<Unit>, p1 as Composer, p2 as Int)
        // Indices 12 and 13 call members through UserProfileActivity with the activity instance in
        // first. Index 12 casts second to a StateFlow of the senior-care view state, unchecked in
        // its type argument, while 13 accepts a StateFlow of any element type.
        12 -> UserProfileActivity.renderSeniorCareContent(first as UserProfileActivity, second as StateFlow<SeniorCareUserProfileScreenViewState>, third as SeniorCareUserProfileScreenViewModel, p1 as Composer, p2 as Int)
        13 -> UserProfileActivity.renderVehicleInspectionContent(first as UserProfileActivity, second as StateFlow<*>, third as VehicleInspectionUserProfileViewModel, p1 as Composer, p2 as Int)
        // Any index outside 0 through 14, including a negative one, falls to the else branch and
        // runs the wound-development photos section, so a wrong index is not rejected here.
        14 -> renderChatButton(first as UserProfileCustomRows.Help, second as Function0<Unit>, third as MutableState<*>, p1 as Composer, p2 as Int)
        else -> photosSection(first as Function1<*, *>, second as HospitalForm.WoundDevelopmentForm, third as MutableState<*>, p1 as Composer, p2 as Int)
    }
}
