/*
 * Captures three untyped objects and two ints and, when invoked with a Composer and a boxed int,
 * casts the objects to what one of thirty composable calls expects and makes that call. The kind
 * set at construction selects the target: 0 through 28 each have a case, and every other value
 * reaches the TimePickerKt.n branch. The four constructors differ only in parameter order and
 * static types, and each fills the same six final fields. Because the fields are Object, a kind
 * paired with objects of the wrong types is not rejected at construction; it fails with
 * ClassCastException the first time the function is invoked.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;

import de.daldaro.core.mobile.deviceregistration.RegistrationState;
import de.daldaro.core.mobile.deviceregistration.qrcode.QRCodeContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.SeverityPillKt;
import de.daldaro.core.mobile.settings.SettingsScreenKt;
import de.daldaro.core.mobile.settings.SettingsViewModel;
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsScreenKt;
import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsViewModel;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.button.SegmentedCapsuleButtonConfig;
import de.daldaro.core.mobile.ui.button.SegmentedCapsuleButtonKt;
import de.daldaro.core.mobile.ui.components.pin.PinDialKt;
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.SelectableButtonGroupKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.SelectableRowGroupKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.SliderRowKt;
import de.daldaro.core.mobile.ui.components.settings.SettingsRowTrailingButtonsKt;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerSkeletonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.mobile.ui.loadingindicator.SpinningLoadingIndicatorColors;
import de.daldaro.core.mobile.ui.loadingindicator.SpinningLoadingIndicatorKt;
import de.daldaro.core.mobile.ui.loadingindicator.SpinningLoadingIndicatorSizes;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.AdhocMeasureSuggestionButtonData;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.SpeechUiResidentSelectorKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.SuggestionButtonsKt;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState;
import de.daldaro.core.mobile.ui.syncmodal.content.OutgoingContentKt;
import de.daldaro.core.mobile.ui.syncmodal.content.SyncModalContentKt;
import de.daldaro.core.mobile.ui.syncmodal.data.SyncConfirmationModal;
import de.daldaro.core.mobile.ui.syncmodal.modals.RetryModalKt;
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenRootKt;
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenViewModel;
import de.daldaro.core.shared.forms.hospital.datamodel.Positioning;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileContentKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewState;

import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.survey.TopBarState;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

/**
 * Composable content callback that forwards to one of several composables, chosen by {@code kind}.
 */
public final class ScreenContentFunction implements Function2 {
    /**
     * Values 0 to 28 are matched exactly; any other value, for example 29 or -1, takes the default
     * branch.
     */
    public final int kind;
    /**
     * first and second are cast per kind to whatever the target takes, such as a view state, a
     * callback or a config, so what they must hold depends entirely on kind.
     */
    public final Object first;
    /**
     * Cast to Modifier in every branch except kind 28, which casts it to PaddingValues.
     */
    public final Object modifier;
    public final Object second;
    /**
     * changed and defaults are copied verbatim into every target call, right after the three
     * object arguments and before the composer.
     */
    public final int changed;
    public final int defaults;

    /**
     * Takes modifier as Object, so this is the constructor that can carry a PaddingValues for kind
     * 28 without that value also being a Modifier.
     */
    public ScreenContentFunction(int changed, Object first, int defaults, Object modifier, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Every branch casts the first argument to Composer and unboxes the second through Number,
     * passing both last; a wrong type, or a null second argument, throws before the target is
     * reached.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            // This case has no braces, so intValue is scoped to the whole switch; a later unbraced
            // case declaring the same name would not compile. first is the outgoing sync content
            // and second a Function1, passed before modifier.
            case 0:
                int intValue = ((Number) changedArg).intValue();
                return OutgoingContentKt.outgoingContent((SyncModalViewState.Content.Outgoing) this.first, (Function1) this.second, (Modifier) this.modifier, this.changed, this.defaults, (Composer) composerArg, intValue);
            case 1: {
                Composer composer = (Composer) composerArg;
                // first must be a Function0 and second a Function2, with modifier placed between
                // them in the call.
                return PinDialKt.recomposePinDial((Function0) this.first, (Modifier) this.modifier, (Function2) this.second, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // Kinds 2 and 3 call recomposePositioningHistoryRow in two different packages, each
            // expecting its own Positioning type, so a Positioning from the other package fails
            // the cast; second is a LocalDateTime in both.
            case 2: {
                Composer composer = (Composer) composerArg;
                return PositioningFormCardKt.recomposePositioningHistoryRow((Positioning) this.first, (LocalDateTime) this.second, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt.recomposePositioningHistoryRow((de.daldaro.core.shared.forms.seniorcare.datamodel.Positioning) this.first, (LocalDateTime) this.second, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // Passes second before first: the Function1 leads and the RegistrationState follows,
            // the reverse of the stored slot order.
            case 4: {
                Composer composer = (Composer) composerArg;
                return QRCodeContentKt.rerenderQrCodeContent((Function1) this.second, (RegistrationState) this.first, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // Kinds 5, 13 and 25 share one shape: a Function0 in first, then modifier, then the
            // screen's view model from second.
            case 5: {
                Composer composer = (Composer) composerArg;
                return RecordingsScreenKt.RecordingsRouteUpdate((Function0) this.first, (Modifier) this.modifier, (RecordingsViewModel) this.second, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // Follows the first-state, second-Function1, then modifier pattern shared with kinds
            // 0, 8, 9, 11, 16 and 24; here first must be a retry-incoming confirmation modal.
            case 6: {
                Composer composer = (Composer) composerArg;
                return RetryModalKt.redrawModal((SyncConfirmationModal.RetryIncoming) this.first, (Function1) this.second, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // first and second are both SegmentedCapsuleButtonConfig, so swapping them passes the
            // casts and only changes which config lands in which position.
            case 7: {
                Composer composer = (Composer) composerArg;
                return SegmentedCapsuleButtonKt.recomposeSegmentedCapsuleButton((SegmentedCapsuleButtonConfig) this.first, (SegmentedCapsuleButtonConfig) this.second, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                return SelectableButtonGroupKt.recomposeSelectableButtonGroup((ProfileScreenListItem.SelectableButtonGroup) this.first, (Function1) this.second, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                return SelectableRowGroupKt.recomposeSelectableRowGroup((ProfileScreenListItem.SelectableRowGroup) this.first, (Function1) this.second, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // The Function1 from second is passed ahead of the Function0 from first.
            case 10: {
                Composer composer = (Composer) composerArg;
                return SeniorCareReportAIErrorModalKt.updateCustomTextContent((Function1) this.second, (Function0) this.first, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                return SeniorCareUserProfileContentKt.recomposeContent((SeniorCareUserProfileScreenViewState.Content) this.first, (Function1) this.second, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // second is cast to a raw List, so element types are not checked here and a wrong
            // element type only surfaces inside the target.
            case 12: {
                Composer composer = (Composer) composerArg;
                return SettingsRowTrailingButtonsKt.invokeSettingsRowTrailingButtons((String) this.first, (List) this.second, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                return SettingsScreenKt.recomposeSettingsRoute((Function0) this.first, (Modifier) this.modifier, (SettingsViewModel) this.second, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // first holds an ImageVector and second a defect severity, both ahead of modifier.
            case 14: {
                Composer composer = (Composer) composerArg;
                return SeverityPillKt.severityPillUpdate((ImageVector) this.first, (VehicleInspectionDefectCatalog.Defect.Severity) this.second, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // The Shape comes from second and follows modifier, so callers of kind 15 must store
            // it in second, not first.
            case 15: {
                Composer composer = (Composer) composerArg;
                return ShimmerSkeletonKt.shimmerBoxContent((ShimmerContainerScope) this.first, (Modifier) this.modifier, (Shape) this.second, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                return SliderRowKt.updateSliderRow((ProfileScreenListItem.SliderRow) this.first, (Function1) this.second, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                return SnackbarHostKt.h((SnackbarHostState) this.first, (Modifier) this.modifier, (Function3) this.second, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // Kinds 17 and 18 both target SnackbarHostKt and differ in what first must hold: a
            // SnackbarHostState for h, a SnackbarData for g; second is a Function3 in both.
            case 18: {
                Composer composer = (Composer) composerArg;
                return SnackbarHostKt.g((SnackbarData) this.first, (Modifier) this.modifier, (Function3) this.second, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // first must be a Function2 and second a Function3, with modifier placed between them.
            case 19: {
                Composer composer = (Composer) composerArg;
                return SpeechResultsKt.updateSpeechUiLayout((Function2) this.first, (Modifier) this.modifier, (Function3) this.second, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // Kinds 20, 22 and 23 take their data from first and a Function0 from second, followed
            // by modifier.
            case 20: {
                Composer composer = (Composer) composerArg;
                return SpeechUiResidentSelectorKt.speechUiResidentSelectorScope((ResidentBubbleState) this.first, (Function0) this.second, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // modifier leads here, followed by colors from first and sizes from second.
            case 21: {
                Composer composer = (Composer) composerArg;
                return SpinningLoadingIndicatorKt.recomposeDaldaroSpinningLoadingIndicator((Modifier) this.modifier, (SpinningLoadingIndicatorColors) this.first, (SpinningLoadingIndicatorSizes) this.second, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                return SuggestionButtonsKt.adhocMeasureSuggestionButtonUpdate((AdhocMeasureSuggestionButtonData) this.first, (Function0) this.second, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                return SurveyTopBarComponentKt.f((TopBarState) this.first, (Function0) this.second, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                return SyncModalContentKt.rerenderSyncModalContent((SyncModalViewState.Content) this.first, (Function1) this.second, (Modifier) this.modifier, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                return SystemCheckerScreenRootKt.updateScreenRoot((Function0) this.first, (Modifier) this.modifier, (SystemCheckerScreenViewModel) this.second, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // Kinds 26 and 27 also lead with modifier, then a String from first; second is cast to
            // ExpandedTeamPresenceState for 26 and to FontWeight for 27.
            case 26: {
                Composer composer = (Composer) composerArg;
                return TeammateSheetContentKt.b((Modifier) this.modifier, (String) this.first, (ExpandedTeamPresenceState) this.second, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                return TicketHeaderKt.d((Modifier) this.modifier, (String) this.first, (FontWeight) this.second, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // The only branch that reads modifier as PaddingValues; it is passed second, after the
            // content from first and before the Function1 from second.
            case 28: {
                Composer composer = (Composer) composerArg;
                return TicketsScreenKt.e((TicketsScreenUiState.Content) this.first, (PaddingValues) this.modifier, (Function1) this.second, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
            // Catches every kind outside 0 to 28, so an unexpected kind is not reported as
            // unknown; it reaches this branch and throws on the TimePickerState cast unless first
            // really is one.
            default: {
                Composer composer = (Composer) composerArg;
                return TimePickerKt.n((TimePickerState) this.first, (Modifier) this.modifier, (TimePickerColors) this.second, this.changed, this.defaults, composer, ((Number) changedArg).intValue());
            }
        }
    }

    /**
     * Same fields as the other constructors, with modifier typed as Modifier and placed first;
     * built this way, kind 28 works only if the value is also a PaddingValues.
     */
    public ScreenContentFunction(Modifier modifier, Object first, Object second, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The parameter order first, second, modifier mirrors the call order used by most branches,
     * such as kinds 0, 2, 7 and 14.
     */
    public ScreenContentFunction(Object first, Object second, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Types second as Function1, which fits the kinds that cast second to Function1: 0, 4, 6, 8,
     * 9, 10, 11, 16, 24 and 28.
     */
    public ScreenContentFunction(Function1 second, Object first, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
