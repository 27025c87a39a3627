/*
 * Builds a three-argument callback from two captured values and an integer that selects which
 * fixed target function receives them. On each invoke, the two stored values and the three call
 * arguments are cast and passed, stored values first, to the function chosen by switchId, and its
 * result is returned. Most branches expect the call arguments as a scope, a Composer and an Int,
 * the shape Compose uses for composable content lambdas. A few branches instead take layout
 * measure arguments, coroutine cancellation arguments, route arguments or drawing values. Every
 * field is a read-only val, so one instance always routes to the same target.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialogKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExitAlwaysFloatingToolbarScrollBehavior
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.FloatingActionButtonMenuScope
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.internal.PredictiveBackState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import androidx.navigation.serialization.RouteSerializerKt

import de.daldaro.core.mobile.forms.inspection.ui.addForm.AddFormButtonKt
import de.daldaro.core.mobile.inspection.HandsfreePendingModalKt
import de.daldaro.core.mobile.settings.components.FilterButtonKt
import de.daldaro.core.mobile.settings.subscreens.models.ModelsContentKt
import de.daldaro.core.mobile.settings.subscreens.models.data.ModelsData
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.mobile.ui.animation.FadeInOutKt
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupKt
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxKt
import de.daldaro.core.mobile.ui.components.pickers.DatePickerModalKt
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerModalKt
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerState
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ItemRendererKt
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiScreenState
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentCategoryKt
import de.daldaro.core.mobile.ui.navigation.BottomSheetContext
import de.daldaro.core.mobile.ui.navigation.BottomSheetDestinationKt
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt
import de.daldaro.sdk.components.seniorcare.gate.SeniorCareOnboardingGateKt
import de.daldaro.sdk.hospital.InternalHospitalConversationManager
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEventSource
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt
import de.daldaro.sdk.hospital.ui.components.gate.ConsentGateKt
import de.daldaro.sdk.hospital.ui.components.gate.SelectFormGateKt
import de.daldaro.sdk.settings.AdminSettingsState
import de.daldaro.sdk.settings.screens.AdminSettingsContentScreenKt

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.sync.MutexImpl

/**
 * Helper class that dispatches invoke for Function3 lambdas
 */
public class Function3LambdaDispatcher public constructor(
    public val firstArg: Any?,
    public val secondArg: Any?,
    public val switchId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments are forwarded in a fixed order: firstArg, secondArg, then p1, p2 and p3, with no
     * reordering in any branch. The caller must pass arguments whose runtime classes match the
     * chosen branch, or a cast fails before the target is entered.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Ids 0 to 28 have their own branch, and any other value, negative ones included, runs the
        // else branch. Each p3 as Int unboxes the third argument, so a null there fails rather
        // than becoming zero.
        when (switchId) {
            // Example: switchId 0 invoked with an AnimatedVisibilityScope, a Composer and the Int
            // 0 calls invokeBadgeImageContent with the stored Painter and State, followed by those
            // three.
            0 -> return AchievementPopupKt.invokeBadgeImageContent(firstArg as Painter, secondArg as State<*>, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            1 -> return AddFormButtonKt.dropdownMenuContent(firstArg as Function1<*, *>, secondArg as Function1<*, *>, p1 as ColumnScope, p2 as Composer, p3 as Int)
            2 -> return AdminSettingsContentScreenKt.AdminSettingsContentScreen(firstArg as AdminSettingsState.Content, secondArg as Function1<*, *>, p1 as PaddingValues, p2 as Composer, p3 as Int)
            3 -> return AlertDialogKt.j(firstArg as LayoutDirection, secondArg as Function2<*, *, *>, p1 as FlowRowScope, p2 as Composer, p3 as Int)
            4 -> return AppBarKt.P(firstArg as Function3<*, *, *, *>, secondArg as Function2<*, *, *>, p1 as RowScope, p2 as Composer, p3 as Int)
            5 -> return BottomSheetDestinationKt.renderSheetContent(firstArg as Function3<*, *, *, *>, secondArg as BottomSheetContext, p1 as ColumnScope, p2 as Composer, p3 as Int)
            // This branch and branch 22 take a Throwable, two values passed uncast and a
            // CoroutineContext in place of a scope, Composer and Int. secondArg and p2 may
            // therefore be any value, null included.
            6 -> return BufferedChannel.a(firstArg as Function1<*, *>, secondArg, p1 as Throwable, p2, p3 as CoroutineContext)
            // p1 is unboxed to Boolean here, so the first call argument must be a non-null
            // Boolean.
            7 -> return CareAssessmentCategoryKt.invokeIconBadgeCrossfadeContent(firstArg as ImageVector, secondArg as State<*>, p1 as Boolean, p2 as Composer, p3 as Int)
            8 -> return ConsentGateKt.consentGateContent(firstArg as Function0<*>, secondArg as MutableState<*>, p1 as ColumnScope, p2 as Composer, p3 as Int)
            9 -> return ContextMenuUiKt.e(firstArg as Function1<*, *>, secondArg as ContextMenuColors, p1 as ColumnScope, p2 as Composer, p3 as Int)
            10 -> return DatePickerModalKt.datePickerModalContent(firstArg as DatePickerState, secondArg as MutableIntState, p1 as BoxScope, p2 as Composer, p3 as Int)
            // Branches 11 and 14 follow the layout measure shape: a MeasureScope, one Measurable
            // and the incoming Constraints. The Ref.BooleanRef in branch 11 is the same object on
            // every call, so a flag the target sets on it persists across calls of this instance.
            11 -> return ExitAlwaysFloatingToolbarScrollBehavior.d(firstArg as Ref.BooleanRef, secondArg as ExitAlwaysFloatingToolbarScrollBehavior, p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            12 -> return FadeInOutKt.fadeInOutContent(firstArg as Function4<*, *, *, *, *>, secondArg as Function0<*>, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            13 -> return FilterButtonKt.invokeFilterButtonContent(firstArg as ImageVector, secondArg as String, p1 as RowScope, p2 as Composer, p3 as Int)
            14 -> return FloatingActionButtonMenuKt.j(firstArg as MutableState<*>, secondArg as FloatingActionButtonMenuScope, p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            15 -> return HandsfreePendingModalKt.invokeResultSwipeCard(firstArg as InspectionHandsfreeManager.Result.Success, secondArg as Function1<*, *>, p1 as ColumnScope, p2 as Composer, p3 as Int)
            16 -> return HospitalSpeechButtonUIKt.backgroundContent(firstArg as InternalHospitalConversationManager.Session, secondArg as HospitalSpeechButtonEventSource, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            17 -> return HospitalSpeechResultsKt.speechResultsContent(firstArg as Function1<*, *>, secondArg as HospitalSpeechUiScreenState.ContentState.SpeechResults, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            // Here the first call argument is a Modifier rather than a scope, ahead of the
            // Composer and Int.
            18 -> return IndicationKt.b(firstArg as Indication, secondArg as InteractionSource, p1 as Modifier, p2 as Composer, p3 as Int)
            19 -> return ItemRendererKt.renderCustomRow(firstArg as Function3<*, *, *, *>, secondArg as ProfileScreenListItem.Custom, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            20 -> return MessageBoxKt.stringMessageBoxContent(firstArg as String, secondArg as String, p1 as RowScope, p2 as Composer, p3 as Int)
            21 -> return ModelsContentKt.renderUpdateSectionItem(firstArg as ModelsData, secondArg as Function1<*, *>, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            // Same argument shape as branch 6, with the stored MutexImpl passed as the instance
            // the static helper works on.
            22 -> return MutexImpl.c(firstArg as MutexImpl, secondArg, p1 as Throwable, p2, p3 as CoroutineContext)
            23 -> return NumberPickerModalKt.pickerContent(firstArg as NumberPickerState, secondArg as String, p1 as BoxScope, p2 as Composer, p3 as Int)
            // The only branch whose call arguments are an Int, a String and a NavType, forwarded
            // after the stored Map and RouteBuilder.
            24 -> return RouteSerializerKt.a(firstArg as Map<*, *>, secondArg as RouteBuilder<*>, p1 as Int, p2 as String, p3 as NavType<*>)
            25 -> return SISConversationCardKt.conversationCardContent(firstArg as CoroutineScope, secondArg as Function1<*, *>, p1 as BoxScope, p2 as Composer, p3 as Int)
            // p1 is a PredictiveBackState here instead of a layout scope.
            26 -> return SearchBarKt.A(firstArg as Function4<*, *, *, *, *>, secondArg as SearchBarState, p1 as PredictiveBackState, p2 as Composer, p3 as Int)
            // Takes no Composer: the call arguments are a Path, a Size and a LayoutDirection,
            // forwarded after the stored Density and Animatable.
            27 -> return SearchBarKt.i0(firstArg as Density, secondArg as Animatable<*, *>, p1 as Path, p2 as Size, p3 as LayoutDirection)
            // After this branch, every id other than 0 to 28 reaches gateColumnContent with two
            // stored Function0 values and a ColumnScope.
            28 -> return SelectFormGateKt.buildSelectFormGateList(firstArg as List<*>, secondArg as Function1<*, *>, p1 as ColumnScope, p2 as Composer, p3 as Int)
            else -> return SeniorCareOnboardingGateKt.gateColumnContent(firstArg as Function0<*>, secondArg as Function0<*>, p1 as ColumnScope, p2 as Composer, p3 as Int)
        }
    }
}
