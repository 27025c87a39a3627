/*
 * Lets one three-argument function class serve many separate callbacks: each instance holds an
 * integer selector and up to three captured objects, and invoke casts those captures plus its
 * three call arguments and forwards them to one static function picked by the selector. Most
 * branches are composable content slots that receive a scope receiver, a Composer and an Integer.
 * A few branches receive drawing arguments (Path, Size, LayoutDirection), layout arguments
 * (MeasureScope, Measurable, Constraints) or channel-select arguments instead. The captures are
 * untyped, so whoever builds an instance must store objects of exactly the types its branch casts
 * to, or invoke fails with a ClassCastException.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.carousel.CarouselItemScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.navigation.NavBackStackEntry;

import coil3.compose.SubcomposeAsyncImageKt;
import coil3.compose.SubcomposeAsyncImageScope;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.NoticeFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.inspection.HandsfreeItemManager;
import de.daldaro.core.mobile.inspection.HandsfreeRecordngsListOverlayKt;
import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.settings.model.SettingsItem;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncContentKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.data.DataSyncData;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesContentKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.GroupDetailsBottomSheetKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskData;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskGroup;
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorButtonKt;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.components.patient.PatientOverviewKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiScreenState;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureActionModalKt;
import de.daldaro.core.mobile.ui.navigation.BottomSheetDestinationKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiScreenState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPreviewKt;
import de.daldaro.core.mobile.util.ComposeOSPermissionManager;
import de.daldaro.core.mobile.util.OSPermissionStatus;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;
import de.daldaro.sdk.components.gate.MicrophonePermissionGateKt;
import de.daldaro.sdk.components.gate.PermissionGateKt;
import de.daldaro.sdk.components.inspection.InspectionSpeechButtonUIOverlayKt;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewModel;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewState;
import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUIKt;
import de.daldaro.sdk.hospital.ui.components.gate.SelectFormGateKt;
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

/* Shared three-argument lambda; the variant selects which captured call is made. */
public final class ComposeContentInvoker implements Function3 {
    /**
     * Selects the branch in invoke; values 0 to 26 have explicit cases, and any other value,
     * negative or large, falls through to the default branch.
     */
    public final int variant;
    /**
     * The three captures have no fixed role: each branch decides which capture goes to which
     * parameter, and variants 5 and 12 read them out of order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor; note the argument order (first capture, selector, second capture, third
     * capture), which differs from the field order, so swapping the first two arguments silently
     * picks a different branch.
     */
    public ComposeContentInvoker(Object obj, int i, Object obj2, Object obj3) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes the selector to 12 and stores the status in second and the callback in first, because
     * case 12 passes second, then first, then third to the permission gate content.
     */
    public ComposeContentInvoker(OSPermissionStatus permissionStatus, Function0 function0, ComposeOSPermissionManager permissionManager) {
        this.variant = 12;
        this.second = permissionStatus;
        this.first = function0;
        this.third = permissionManager;
    }

    /**
     * Fixes the selector to 5 with the Function0 in first; case 5 reads second, third, first, so
     * the callee receives density, then the Function1, then the Function0, matching this
     * constructor's parameter order.
     */
    public ComposeContentInvoker(Density density, Function1 function1, Function0 function0) {
        this.variant = 5;
        this.second = density;
        this.third = function1;
        this.first = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch returns the callee's result unchanged, so the caller sees exactly what the
        // chosen static function returns.
        switch (this.variant) {
            case 0:
                // Here the call arguments are the back stack entry, the Composer and the Integer
                // change flags, after the three captured callbacks.
                return BottomSheetDestinationKt.modalBottomSheetContent((Function0) this.first, (Function2) this.second, (Function3) this.third, (NavBackStackEntry) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                BufferedChannel bufferedChannel = (BufferedChannel) this.second;
                SelectInstance selectInstance = (SelectInstance) this.third;
                Throwable th = (Throwable) obj;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                // Unlike the composable branches, the first capture is passed uncast ahead of the
                // channel, and the call's second argument stays uncast in the fifth position,
                // between the Throwable and the CoroutineContext taken from the first and third
                // call arguments.
                return BufferedChannel.c(this.first, bufferedChannel, selectInstance, th, obj2, coroutineContext);
            case 2:
                // Shape branch: the captured item scope, shape and density come first, followed by
                // the Path, Size and LayoutDirection supplied at call time.
                return CarouselItemScopeImpl.a((CarouselItemScopeImpl) this.first, (Shape) this.second, (Density) this.third, (Path) obj, (Size) obj2, (LayoutDirection) obj3);
            case 3:
                return DataSyncContentKt.invokeTopBarFilterButtons((DataSyncData) this.first, (MutableState) this.second, (Function1) this.third, (FlowRowScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                // Measurement branch: the call arguments are a MeasureScope, one Measurable and
                // its Constraints rather than a Composer, so this instance serves as a measure
                // callback.
                return DragHandleKt.f((DragHandleSizes) this.first, (State) this.second, (MutableState) this.third, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 5:
                return FloatingActionButtonMenuKt.k((Density) this.second, (Function1) this.third, (Function0) this.first, (Path) obj, (Size) obj2, (LayoutDirection) obj3);
            case 6:
                return GenericHospitalFormUIKt.renderFieldContent((String) this.first, (String) this.second, (String) this.third, (FlowRowScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return GroupDetailsBottomSheetKt.bodyColumnContent((ProcessTaskGroup) this.first, (Function1) this.second, (Function1) this.third, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return HandsfreeRecordngsListOverlayKt.renderRecordingsList((CoroutineScope) this.first, (HandsfreeItemManager) this.second, (State) this.third, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return HospitalSpeechResultsKt.speechResultsItemContent((HospitalSpeechUiScreenState.ContentState.SpeechResults) this.first, (HospitalNamingConfig) this.second, (Function1) this.third, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return InspectionSpeechButtonUIOverlayKt.handsfreeSection((VehicleInspectionImpl) this.first, (VehicleInspectionSpeechButtonUiViewState.Content) this.second, (VehicleInspectionSpeechButtonUiViewModel) this.third, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return MeasureActionModalKt.measureActionModalContent((MeasureAction) this.first, (Set) this.second, (Function1) this.third, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                // Captures are read as second, first, third so the status precedes the callback,
                // matching the order stored by the dedicated constructor.
                return MicrophonePermissionGateKt.permissionGateColumnContent((OSPermissionStatus) this.second, (Function0) this.first, (ComposeOSPermissionManager) this.third, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                return NoticeFormCardKt.AnimatedExpandedContent((VehicleInspectionFormCardState.NoticeValue) this.first, (Function1) this.second, (MutableState) this.third, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                return PatientOverviewKt.PatientBadgesFlowContent((List) this.first, (List) this.second, (List) this.third, (FlowRowScope) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                return PermissionGateKt.invokePermissionGateContent((Function0) this.first, (Function0) this.second, (String) this.third, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return ReportAIErrorButtonKt.buildModalContent((List) this.first, (Function1) this.second, (MutableState) this.third, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                // Case 17 captures one result, a state holder and a string, while case 18 captures
                // two results and the state holder; both forward to a FlowRowScope.
                return SISConversationCardPreviewKt.PreviewStateButtons((SISConversationState.Result) this.first, (MutableState) this.second, (String) this.third, (FlowRowScope) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return SISConversationCardPreviewKt.InnerStateButtons((SISConversationState.Result) this.first, (SISConversationState.Result) this.second, (MutableState) this.third, (FlowRowScope) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return SelectFormGateKt.buildSelectFormButtonContent((String) this.first, (Function2) this.second, (String) this.third, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                // Case 20 expects the callback in second and the shape in third, the reverse of
                // cases 21 to 24, so a TextWithButtons row built with the other order would fail
                // its casts.
                return SettingsContentKt.invokeTextWithButtonsRowContent((SettingsItem.TextWithButtons) this.first, (Function1) this.second, (RoundedCornerShape) this.third, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 21:
                // Cases 21 to 24 share one layout of captures: the row item in first, the corner
                // shape in second and the callback in third.
                return SettingsContentKt.invokeKeyValueRowContent((SettingsItem.KeyValueRow) this.first, (RoundedCornerShape) this.second, (Function1) this.third, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 22:
                return SettingsContentKt.invokeClickableRowContent((SettingsItem.ClickableRow) this.first, (RoundedCornerShape) this.second, (Function1) this.third, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 23:
                return SettingsContentKt.invokeDangerousClickableRowContent((SettingsItem.DangerousClickableRow) this.first, (RoundedCornerShape) this.second, (Function1) this.third, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 24:
                return SettingsContentKt.invokeToggleRowContent((SettingsItem.ToggleRow) this.first, (RoundedCornerShape) this.second, (Function1) this.third, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 25:
                return SpeechResultsKt.buildSuggestionButtons((SeniorCareSpeechUiScreenState.ContentState.SpeechResults) this.first, (SeniorCareNamingConfig) this.second, (Function1) this.third, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 26:
                // All three captures must be Function4 values; the call supplies the image scope,
                // the Composer and the change flags.
                return SubcomposeAsyncImageKt.b((Function4) this.first, (Function4) this.second, (Function4) this.third, (SubcomposeAsyncImageScope) obj, (Composer) obj2, (Integer) obj3);
            // Catches every selector outside 0 to 26, so an out-of-range value still renders the
            // process filter buttons instead of failing.
            default:
                return UpdateProcessesContentKt.renderFilterButtons((ProcessTaskData) this.first, (MutableState) this.second, (Function1) this.third, (FlowRowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
