/*
 * Binds a target object so that one of thirty functions can be called through Kotlin's
 * two-argument function interface. Each invoke reads the selector, casts the stored target and
 * both call arguments to the types the chosen function expects, and returns that function's
 * result. Most selectors call composable content with a Composer and an Integer of change flags;
 * others take a Koin scope and parameters, two floats, a value and a Throwable, or other pairs.
 * Nothing is checked at construction, so a selector paired with the wrong target or arguments
 * fails only at invoke, with ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.adaptive.layout.PaneExpansionState;
import androidx.compose.material3.internal.MappedInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUIKt;
import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUIViewModel;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ProcessTaskGroupItemKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ProcessTaskItemKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTask;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskGroup;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.button.SegmentedCapsuleButtonConfig;
import de.daldaro.core.mobile.ui.button.SegmentedCapsuleButtonKt;
import de.daldaro.core.mobile.ui.components.patient.PatientOverviewKt;
import de.daldaro.core.mobile.ui.components.patient.PatientUiData;
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.HighlightedClickableRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.AcceptSuggestionButtonData;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleState;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalSpeechUiPatientSelectorKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalSuggestionButtonsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleState;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPreviewKt;
import de.daldaro.core.mobile.ui.utils.NotificationBadgeKt;
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.RoomSpeech;
import de.daldaro.sdk.api.hospital.HospitalConversationManager;
import de.daldaro.sdk.components.inspection.InspectionSpeechButtonUIOverlayKt;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewModel;
import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.ui.GenericHospitalFormPreviewKt;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;
import kotlinx.coroutines.future.FutureKt;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Two-argument function that forwards to one of several bound functions, chosen by selector.
public final class MethodRefDispatcher2 implements Function2 {
    /**
     * Chooses the forwarded function; 0 through 28 each have their own case, and any other value,
     * including 29 or a negative number, reaches the default.
     */
    public final int selector;
    /**
     * Passed as the first argument of the chosen function, so its runtime type must match that
     * function's first parameter, for example an Application for 11 or a Context for 12.
     */
    public final Object target;

    /**
     * Arguments come as target, then selector, and nothing checks that the two belong together.
     */
    public MethodRefDispatcher2(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.selector) {
            case 0: {
                // Selectors 0 and 1 pass the second argument on as a Throwable, so any other type
                // in that position fails the cast.
                return FutureKt.e((CompletableDeferred) this.target, first, (Throwable) second);
            }
            case 1: {
                return FutureKt.c((Job) this.target, first, (Throwable) second);
            }
            case 2: {
                // Most cases from here on share one shape: the target as the model, first as the
                // Composer and second as the boxed change flags.
                return GenericFormCardNumberSlotKt.valueButtonRowContent((GenericFormCardNumberSlotConfig) this.target, (Composer) first, (Integer) second);
            }
            case 3: {
                return GenericHospitalFormPreviewKt.invokeTestFormContent((HospitalForm.GenericHospitalForm) this.target, (Composer) first, (Integer) second);
            }
            case 4: {
                return HighlightedClickableRowKt.rowContent((ProfileScreenListItem.HighlightedClickableRow) this.target, (Composer) first, (Integer) second);
            }
            case 5: {
                return HospitalPatientBubbleKt.animatedBubbleContent((HospitalPatientBubbleState) this.target, (Composer) first, (Integer) second);
            }
            case 6: {
                return HospitalSpeechButtonUIKt.patientHeader((HospitalConversationManager.Patient) this.target, (Composer) first, (Integer) second);
            }
            case 7: {
                return HospitalSpeechUiPatientSelectorKt.knownPatientNameRow((HospitalPatientBubbleState.KnownPatient) this.target, (Composer) first, (Integer) second);
            }
            case 8: {
                return HospitalSuggestionButtonsKt.acceptSuggestionButtonContent((AcceptSuggestionButtonData) this.target, (Composer) first, (Integer) second);
            }
            case 9: {
                return InspectionSpeechButtonUIOverlayKt.launchCloseGatesEffect((VehicleInspectionSpeechButtonUiViewModel) this.target, (Composer) first, (Integer) second);
            }
            case 10: {
                return InspectionSpeechUIKt.runResultHeader((InspectionSpeechUIViewModel.ContentState) this.target, (Composer) first, (Integer) second);
            }
            case 11: {
                // Selectors 11 and 12 both take a Koin Scope and ParametersHolder and differ only
                // in the bound target, an Application here and a Context in 12.
                return KoinExtKt.a((Application) this.target, (Scope) first, (ParametersHolder) second);
            }
            case 12: {
                return KoinExtKt.b((Context) this.target, (Scope) first, (ParametersHolder) second);
            }
            case 13: {
                // Selector 13 is called with a pointer input change and an Offset rather than with
                // composition arguments.
                return LongPressTextDragObserverKt.a((TextDragObserver) this.target, (PointerInputChange) first, (Offset) second);
            }
            case 14: {
                return MeasureFormCardHeaderKt.measureFormCardTitleRowContent((MeasureLogic.ActiveMeasureGroup) this.target, (Composer) first, (Integer) second);
            }
            case 15: {
                return MovableContentKt.p((MovableContent) this.target, (Composer) first, (Integer) second);
            }
            case 16: {
                return NavigationBarKt.p((MappedInteractionSource) this.target, (Composer) first, (Integer) second);
            }
            case 17: {
                // Here the target is a boxed Integer count rather than a model object, and the
                // flags still arrive as the second argument.
                return NotificationBadgeKt.renderCountText((Integer) this.target, (Composer) first, (Integer) second);
            }
            case 18: {
                // Selector 18 passes two PagedList values, with the adapter itself as the target.
                return PagedListAdapter.i((PagedListAdapter) this.target, (PagedList) first, (PagedList) second);
            }
            case 19: {
                // Selectors 19, 27 and 28 take two boxed Floats; passing Double or Integer values
                // fails the cast even when the numbers would fit.
                return PaneExpansionState.d((PaneExpansionState) this.target, (Float) first, (Float) second);
            }
            case 20: {
                return PatientOverviewKt.FavoriteIconContent((PatientUiData) this.target, (Composer) first, (Integer) second);
            }
            case 21: {
                return ProcessTaskGroupItemKt.renderProcessTaskGroupItemContent((ProcessTaskGroup) this.target, (Composer) first, (Integer) second);
            }
            case 22: {
                return ProcessTaskItemKt.taskPriorityRow((ProcessTask) this.target, (Composer) first, (Integer) second);
            }
            case 23: {
                return ResidentBubbleKt.residentBubbleContent((ResidentBubbleState) this.target, (Composer) first, (Integer) second);
            }
            case 24: {
                // The Regex is bound once as the target, while each call supplies the text and the
                // map.
                return RoomSpeech.Companion.matchSideLetterRoomsByDigits((Regex) this.target, (String) first, (Map) second);
            }
            case 25: {
                return SISConversationCardPreviewKt.SISConvoEmptyResultContent((SISConversationState.Result) this.target, (Composer) first, (Integer) second);
            }
            case 26: {
                // Unlike the composable cases, the Integer comes first here and the second
                // argument must be a coroutine context element.
                return SafeCollector_commonKt.a((SafeCollector) this.target, (Integer) first, (CoroutineContext.Element) second);
            }
            case 27: {
                return Scrollable2DNode.c((Scrollable2DNode) this.target, (Float) first, (Float) second);
            }
            case 28: {
                return ScrollableNode.c((ScrollableNode) this.target, (Float) first, (Float) second);
            }
            default: {
                // The default catches every selector not listed, so a mistyped selector reaches
                // the segmented capsule button content and then fails the cast unless the target
                // is a SegmentedCapsuleButtonConfig.
                return SegmentedCapsuleButtonKt.renderContent((SegmentedCapsuleButtonConfig) this.target, (Composer) first, (Integer) second);
            }
        }
    }
}
