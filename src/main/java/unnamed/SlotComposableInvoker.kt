/*
 * Holds two values fixed at construction and a case number, and behaves as a two-argument
 * function. Each call hands the stored pair followed by its own two arguments to one of thirty
 * targets picked by the case number. Most branches treat the call arguments as a Composer and an
 * Int. Grid, lazy layout and pane branches take measuring values or indices instead, and the
 * paging branch takes a load type and state. The result of the chosen target is returned as is,
 * and the instance keeps no state between calls.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.material3.LabelKt
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.NavigationRailKt
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.material3.adaptive.layout.PaneMotion
import androidx.compose.material3.adaptive.layout.PaneMotionKt
import androidx.compose.material3.adaptive.layout.PaneScaffoldRole
import androidx.compose.material3.internal.MappedInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.PreviewActivity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.LoadType
import androidx.paging.PagedListAdapter

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.CatalogNoticeContent
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState
import de.daldaro.core.mobile.ui.components.pills.basePillContent
import de.daldaro.core.mobile.ui.components.sort.SortOption
import de.daldaro.core.mobile.ui.components.sort.dimensionButtonAnimatedContent
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.SubMeasureCheckboxContent
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingState
import de.daldaro.core.mobile.ui.recordingscollection.personNameText
import de.daldaro.core.mobile.ui.recordingscollection.selectedPeopleRow
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.measureFormCardHeader
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.subMeasureCheckboxItem
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.invokeSlotLabelFirst
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.labeledCheckBoxContent
import de.daldaro.core.mobile.ui.sisconversation.ItemizedTutorialBoxContent
import de.daldaro.core.mobile.ui.sisconversation.DataConsentRecordingSwitch
import de.daldaro.core.mobile.ui.sisconversation.renderConsentSubmission
import de.daldaro.core.mobile.ui.syncmodal.components.incomingRowTitleRow
import de.daldaro.core.mobile.ui.syncmodal.data.IncomingSyncItemData
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.speech.asr.ASREngine
import de.daldaro.sdk.api.seniorcare.components.renderSuccessView
import de.daldaro.sdk.components.seniorcare.sis.renderPausedIndicatorContent
import de.daldaro.sdk.hospital.InternalHospitalConversationManager
import de.daldaro.sdk.hospital.ui.components.engineButtons
import de.daldaro.sdk.hospital.ui.components.fillingStrategyButtons

import java.util.ArrayList

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange

import kotlinx.coroutines.CoroutineScope

/**
 * Two-argument callback that forwards the two captured values and its own two
 * arguments to the function selected by [caseIndex].
 */
class SlotComposableInvoker(
    val firstArg: Any?,
    val secondArg: Any?,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The case number never changes after construction, so one instance always calls one target. A
     * wrongly typed or null argument throws at its cast before the target runs, and star-projected
     * casts check only the outer class. Numbers outside 0 to 28 reach
     * dimensionButtonAnimatedContent in the last branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // Case 0 passes the boolean slot config before the Modifier.
        0 -> labeledCheckBoxContent(
            firstArg as GenericFormCardBooleanSlotConfig,
            secondArg as Modifier,
            p1 as Composer,
            p2 as Int,
        )
        // Cases 1 and 2 each pair a stored value, a filling strategy or an ASR engine, with a
        // one-argument function.
        1 -> fillingStrategyButtons(
            firstArg as InternalHospitalConversationManager.LiveFillingStrategy,
            secondArg as Function1<*, *>,
            p1 as Composer,
            p2 as Int,
        )
        2 -> engineButtons(
            firstArg as ASREngine,
            secondArg as Function1<*, *>,
            p1 as Composer,
            p2 as Int,
        )
        // Case 3 stores a RowScope as its second value, so the scope fixed at construction is
        // reused on every call.
        3 -> incomingRowTitleRow(
            firstArg as IncomingSyncItemData,
            secondArg as RowScope,
            p1 as Composer,
            p2 as Int,
        )
        // Case 4 stores a UiText and a Map whose key and value types go unchecked.
        4 -> ItemizedTutorialBoxContent(
            firstArg as UiText,
            secondArg as Map<*, *>,
            p1 as Composer,
            p2 as Int,
        )
        // Case 5 holds a Ref.ObjectRef, a mutable box whose content can change between calls.
        5 -> LabelKt.f(
            firstArg as Ref.ObjectRef<*>,
            secondArg as Function2<*, *, *>,
            p1 as Composer,
            p2 as Int,
        )
        6 -> LabelKt.b(
            firstArg as Function3<*, *, *, *>,
            secondArg as TooltipScopeImpl,
            p1 as Composer,
            p2 as Int,
        )
        // Cases 7 and 8 share GridCells, Density and Constraints and differ only in the
        // arrangement type: Horizontal for case 7, Vertical for case 8. Pairing an arrangement
        // with the other case number fails the cast.
        7 -> LazyGridDslKt.f(
            firstArg as GridCells,
            secondArg as Arrangement.Horizontal,
            p1 as Density,
            p2 as Constraints,
        )
        8 -> LazyGridDslKt.e(
            firstArg as GridCells,
            secondArg as Arrangement.Vertical,
            p1 as Density,
            p2 as Constraints,
        )
        // Case 9 receives a SubcomposeMeasureScope and Constraints, placed after the item content
        // factory and measure policy.
        9 -> LazyLayoutKt.f(
            firstArg as LazyLayoutItemContentFactory,
            secondArg as LazyLayoutMeasurePolicy,
            p1 as SubcomposeMeasureScope,
            p2 as Constraints,
        )
        10 -> measureFormCardHeader(
            firstArg as MeasureAction,
            secondArg as String,
            p1 as Composer,
            p2 as Int,
        )
        // Cases 11 and 12 look alike but take different SubMeasure classes. Case 11 takes the
        // hospital one, which is imported, and case 12 takes the seniorcare one, which is written
        // out in full.
        11 -> SubMeasureCheckboxContent(
            firstArg as Set<*>,
            secondArg as MeasureConfig.SubMeasure,
            p1 as Composer,
            p2 as Int,
        )
        12 -> subMeasureCheckboxItem(
            firstArg as Set<*>,
            secondArg as de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig.SubMeasure,
            p1 as Composer,
            p2 as Int,
        )
        13 -> MenuDefaults.d(
            firstArg as PaddingValues,
            secondArg as Function2<*, *, *>,
            p1 as Composer,
            p2 as Int,
        )
        // Case 14 stores a String and an IntRange.
        14 -> personNameText(
            firstArg as String,
            secondArg as IntRange,
            p1 as Composer,
            p2 as Int,
        )
        // Case 15 stores a selection state and a no-argument function.
        15 -> selectedPeopleRow(
            firstArg as NameRecordingState.Main.Selection,
            secondArg as Function0<*>,
            p1 as Composer,
            p2 as Int,
        )
        // Case 16 stores a State whose value type is unchecked, along with the item colors.
        16 -> NavigationBarKt.e(
            firstArg as State<*>,
            secondArg as NavigationBarItemColors,
            p1 as Composer,
            p2 as Int,
        )
        17 -> NavigationRailKt.e(
            firstArg as Shape,
            secondArg as MappedInteractionSource,
            p1 as Composer,
            p2 as Int,
        )
        // Case 18 pairs a notice value with a MutableState shared across calls.
        18 -> CatalogNoticeContent(
            firstArg as VehicleInspectionFormCardState.NoticeValue,
            secondArg as MutableState<*>,
            p1 as Composer,
            p2 as Int,
        )
        // Case 19 stores a CoroutineScope, so that scope is reused on every call.
        19 -> renderSuccessView(
            firstArg as CoroutineScope,
            secondArg as Function1<*, *>,
            p1 as Composer,
            p2 as Int,
        )
        20 -> invokeSlotLabelFirst(
            firstArg as String,
            secondArg as State<*>,
            p1 as Composer,
            p2 as Int,
        )
        // Case 21 stores two LoadStateAdapter values and receives a LoadType and LoadState as call
        // arguments.
        21 -> PagedListAdapter.e(
            firstArg as LoadStateAdapter<*>,
            secondArg as LoadStateAdapter<*>,
            p1 as LoadType,
            p2 as LoadState,
        )
        // Case 22 takes an Int and a PaneScaffoldRole as call arguments. The cast to
        // Array<PaneMotion.Type> cannot check its element type.
        22 -> PaneMotionKt.h(
            firstArg as Array<PaneMotion.Type>,
            secondArg as ArrayList<*>,
            p1 as Int,
            p2 as PaneScaffoldRole,
        )
        23 -> renderPausedIndicatorContent(
            firstArg as List<*>,
            secondArg as Function1<*, *>,
            p1 as Composer,
            p2 as Int,
        )
        24 -> basePillContent(
            firstArg as TextStyle,
            secondArg as Function2<*, *, *>,
            p1 as Composer,
            p2 as Int,
        )
        // Case 25 stores an array of unchecked element type and a MutableIntState.
        25 -> PreviewActivity.P(
            firstArg as Array<*>,
            secondArg as MutableIntState,
            p1 as Composer,
            p2 as Int,
        )
        // Cases 26 and 27 both start from the data consent state: one adds the conversation
        // manager, the other a MutableState.
        26 -> renderConsentSubmission(
            firstArg as SISConversationState.DataConsent,
            secondArg as SISConversationManager,
            p1 as Composer,
            p2 as Int,
        )
        27 -> DataConsentRecordingSwitch(
            firstArg as SISConversationState.DataConsent,
            secondArg as MutableState<*>,
            p1 as Composer,
            p2 as Int,
        )
        // Case 28 casts its second stored value to the class named
        // `_ScaffoldLayout$contentPadding$1$1`. Any other class fails there.
        28 -> ScaffoldKt.b(
            firstArg as Function3<*, *, *, *>,
            secondArg as `_ScaffoldLayout$contentPadding$1$1`,
            p1 as Composer,
            p2 as Int,
        )
        else -> dimensionButtonAnimatedContent(
            firstArg as SortOption,
            secondArg as PaddingValues,
            p1 as Composer,
            p2 as Int,
        )
    }
}
