/*
 * Packs a numeric selector and two captured values into one Function0, so a single class can stand
 * in for many different no-argument callbacks. Whoever builds an instance fixes first, second and
 * tag. Nothing is called until invoke runs. It then switches on tag, casts the two values to the
 * types that branch expects, forwards them to one static function and returns that function's
 * result. The fields are read-only, so one instance always performs the same call. The secondary
 * constructor reorders its arguments, so a caller can list a callback first and it still lands in
 * second.
 */
package unnamed

import android.content.Context
import android.view.Window

import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.LinkComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.focus.FocusManager

import coil.decode.ImageDecoderDecoder

import de.daldaro.core.mobile.deviceregistration.manualregistration.ManualRegistrationContentKt
import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUIKt
import de.daldaro.core.mobile.inspection.HandsfreeItemManager
import de.daldaro.core.mobile.inspection.HandsfreeRecordngsListOverlayKt
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.components.profilescreen.rows.HighlightedClickableRowKt
import de.daldaro.core.mobile.ui.components.settings.LabelValueRowKt
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleKt
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleState
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalSuggestionButtonsKt
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureActionModalKt
import de.daldaro.core.mobile.ui.syncmodal.components.IncomingRowKt
import de.daldaro.core.mobile.ui.syncmodal.data.IncomingSyncItemData
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalSuggestion
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.hospital.InternalHospitalConversationManager
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEventSource
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt
import de.daldaro.sdk.hospital.ui.components.HospitalSettingsModalKt

import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.ui.components.row.GroupedFilesKt
import io.intercom.android.sdk.m5.conversation.ui.components.row.GroupedMediaKt
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt
import io.intercom.android.sdk.m5.upload.data.MediaData
import io.intercom.android.sdk.models.PoweredBy

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream

/** Deferred call that runs one of several captured actions, chosen by [tag], with [first] and [second]. */
class DelegatingFunctionInvoker(
    val first: Any?,
    val second: Any?,
    val tag: Int,
) : Function0<Any?> {

    /**
     * Each cast is to a star-projected type, so only the outer class is checked here. A null, or a
     * value of the wrong class, makes the cast throw before the target runs. Wrong generic
     * arguments surface only inside the callee. The callee's return value, Unit for a plain
     * action, is handed back as Any?.
     */
    override fun invoke(): Any? =
        when (tag) {
            // Values are passed in the order the target declares them, which is not always first
            // then second. Here the form comes from first and the callback from second.
            0 -> GroupOfferingFormCardKt.clearAllParticipants(
                first as SeniorCareForm.GroupOfferingForm,
                second as Function1<*, *>,
            )
            // This branch expects the two-argument function in first and the media item in second,
            // the reverse of the callback-in-second layout of tags 0 and 2.
            1 -> GroupedFilesKt.a(first as Function2<*, *, *>, second as MediaData.Media.Other)
            // The order is swapped at the call: the callback from second goes in front of the
            // block from first.
            2 -> GroupedMediaKt.h(second as Function1<*, *>, first as Block)
            // Neither value is a callback here: first must be a CoroutineScope and second the
            // HandsfreeItemManager.
            3 -> HandsfreeRecordngsListOverlayKt.deleteAllItems(first as CoroutineScope, second as HandsfreeItemManager)
            // An instance built as DelegatingFunctionInvoker(onClick, 4, row) through the
            // secondary constructor holds first = row and second = onClick, which matches the
            // casts in this branch.
            4 -> HighlightedClickableRowKt.invokeClickAction(
                second as Function1<*, *>,
                first as ProfileScreenListItem.HighlightedClickableRow,
            )
            // Tags 5 and 6 target different members of HomeScreenKt with different argument types,
            // so the tag alone decides which call runs.
            5 -> HomeScreenKt.d(first as Window, second as State<*>)
            6 -> HomeScreenKt.b(first as PoweredBy, second as Context)
            7 -> HospitalPatientBubbleKt.invokeSelectionCallback(
                first as HospitalPatientBubbleState,
                second as Function1<*, *>,
            )
            // Unlike tag 7, this branch needs a MutableState in second, which the callee receives
            // together with the patient from first.
            8 -> HospitalPatientBubbleKt.setKnownPatientState(first as Patient, second as MutableState<*>)
            9 -> HospitalSettingsModalKt.selectFillingStrategy(
                second as Function1<*, *>,
                first as InternalHospitalConversationManager.LiveFillingStrategy,
            )
            // Both values come from the hospital SDK here: the session in first and the event
            // source in second.
            10 -> HospitalSpeechButtonUIKt.onScrimClick(
                first as InternalHospitalConversationManager.Session,
                second as HospitalSpeechButtonEventSource,
            )
            // Tags 11 and 12 share the callback-in-second layout and differ only in the suggestion
            // subtype cast from first. An instance given the wrong one of these two tags fails its
            // cast.
            11 -> HospitalSuggestionButtonsKt.onAssessmentSuggestionClick(
                second as Function1<*, *>,
                first as HospitalSuggestion.AssessmentSuggestion,
            )
            12 -> HospitalSuggestionButtonsKt.onMeasureSuggestionClick(
                second as Function1<*, *>,
                first as HospitalSuggestion.MeasureSuggestion,
            )
            // Tags 13 and 14 both take the connection from first. Tag 14 instead expects a
            // Ref.ObjectRef in second, a mutable holder the callee can read or replace.
            13 -> Http2Connection.ReaderRunnable.c(first as Http2Connection, second as Http2Stream)
            14 -> Http2Connection.ReaderRunnable.a(first as Http2Connection, second as Ref.ObjectRef<*>)
            // Ref.BooleanRef is a mutable boolean holder, so the callee can hand a flag back
            // through second to whoever created it.
            15 -> ImageDecoderDecoder.a(first as ImageDecoderDecoder, second as Ref.BooleanRef)
            16 -> IncomingRowKt.invokeOnClickAction(second as Function1<*, *>, first as IncomingSyncItemData)
            17 -> InspectionSpeechUIKt.runDiscardAction(second as Function1<*, *>, first as State<*>)
            // Tags 18 and 19 share the descriptor in first and differ in whether second is a full
            // Json instance or only a JsonNamingStrategy.
            18 -> JsonNamesMapKt.a(first as SerialDescriptor, second as Json)
            19 -> JsonNamesMapKt.b(first as SerialDescriptor, second as JsonNamingStrategy)
            // Both values are Function0 here, so the casts cannot catch a swap; the target
            // receives first, then second.
            20 -> LabelValueRowKt.runClickOrFallback(first as Function0<*>, second as Function0<*>)
            21 -> LazyGridItemProviderKt.b(first as State<*>, second as LazyGridState)
            22 -> LazyLayoutPagerKt.d(first as State<*>, second as PagerState)
            23 -> LazySaveableStateHolderKt.a(first as SaveableStateRegistry, second as SaveableStateHolder)
            24 -> LazyStaggeredGridItemProviderKt.a(first as State<*>, second as LazyStaggeredGridState)
            25 -> LinkComposer.d(first as LinkComposer, second as MovableContentStateReference)
            26 -> ManualRegistrationContentKt.clearFocusAndInvoke(first as FocusManager, second as Function0<*>)
            27 -> MeasureActionModalKt.onActionSelected(second as Function1<*, *>, first as MeasureAction)
            // Full package names are used because the imported MeasureActionModalKt and
            // MeasureAction are the senior-care ones used by tag 27. Any tag outside 0 to 28,
            // negative values included, falls to the final branch. For example, tag 29 or -1 both
            // call selectMeasureAction, with first cast to the hospital MeasureAction.
            28 -> de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureActionModalKt.invokeActionCallback(
                second as Function1<*, *>,
                first as de.daldaro.core.shared.forms.hospital.logic.MeasureAction,
            )
            else -> MeasureFormCardKt.selectMeasureAction(
                first as de.daldaro.core.shared.forms.hospital.logic.MeasureAction,
                second as MutableState<*>,
            )
        }

    /**
     * Stores function as second and first as first. For example, (cb, 27, action) yields first =
     * action, second = cb and tag = 27, so invoke calls onActionSelected(cb, action).
     */
    constructor(function: Function1<*, *>, tag: Int, first: Any?) : this(first, function, tag)
}
