/*
 * Adapts thirty unrelated helper calls to the no-argument Kotlin Function0 interface. Each
 * instance captures two objects and an id. invoke() casts the two objects to the types the chosen
 * helper needs and returns that helper's result. Ids 0 to 28 each have their own branch, and 29 or
 * any other value reaches the SwipeToDismissBoxKt branch. Most branches pass firstArg first, but
 * several pass secondArg first. The two constructors decide which slot each argument lands in, so
 * the id and the constructor must match the order the helper expects.
 */
package unnamed;

import androidx.camera.camera2.adapter.SupportedSurfaceCombination;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.material3.AppBarWithSearchColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarScrollBehavior;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.retain.RetainKt;
import androidx.compose.runtime.retain.RetainedValueHolder;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.window.area.SafeWindowAreaComponentProvider;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;

import de.daldaro.core.mobile.settings.SettingsAction;
import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.settings.model.SettingsItem;
import de.daldaro.core.mobile.settings.model.SettingsSection;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.SpeechErrorBannerKt;
import de.daldaro.core.mobile.ui.components.ScrollbarKt;
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.SelectableButtonGroupKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.SelectableRowGroupKt;
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonKt;
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonState;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.SingleSelectQuestionSlotConfig;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.SingleSelectQuestionSlotKt;
import de.daldaro.core.mobile.ui.permission.RequestMicrophonePermissionKt;
import de.daldaro.core.mobile.ui.previewutils.SpeechUiPreviewControlsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiScreenState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiSlotDisclosureConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.SuggestionButtonsKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPreviewKt;
import de.daldaro.core.mobile.ui.speechbutton.SpeechButtonIndicatorKt;
import de.daldaro.core.mobile.ui.syncmodal.data.SyncConfirmationModal;
import de.daldaro.core.mobile.ui.syncmodal.modals.RetryModalKt;
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI;
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident;
import de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig;
import de.daldaro.sdk.hospital.ui.components.gate.SelectFormGateKt;

import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SealedClassSerializer;

import org.koin.core.instance.ResolutionContext;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

public final class ComposeLambdaDispatcher implements Function0 {
    // Selects which wrapped lambda body invoke() runs.
    public final int lambdaId;
    /**
     * This is the stored first argument. Its type depends entirely on lambdaId, so a mismatch only
     * shows up as a ClassCastException when invoke() runs.
     */
    public final Object firstArg;
    /**
     * This is the stored second argument. Its type is likewise set by lambdaId and is checked only
     * by the cast inside the chosen branch.
     */
    public final Object secondArg;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The lookup happens on every call, not at construction. An object built with an id the
        // caller did not intend still constructs normally and only misbehaves when invoked.
        switch (this.lambdaId) {
            case 0:
                return RequestMicrophonePermissionKt.a((MutableState) this.firstArg, (State) this.secondArg);
            case 1:
                return ResidentBubbleKt.d((ResidentBubbleState) this.firstArg, (Function1) this.secondArg);
            case 2:
                // In this branch secondArg goes first as the Resident, and firstArg goes second as
                // the MutableState.
                return ResidentBubbleKt.g((Resident) this.secondArg, (MutableState) this.firstArg);
            case 3:
                return RetainKt.a((RetainedValueHolder) this.firstArg, (RetainedValuesStore) this.secondArg);
            case 4:
                return RetryModalKt.c((Function1) this.firstArg, (SyncConfirmationModal.RetryIncoming) this.secondArg);
            case 5:
                // This branch passes secondArg, the SISConversationState.Result, ahead of the
                // MutableState in firstArg.
                return SISConversationCardPreviewKt.a((SISConversationState.Result) this.secondArg, (MutableState) this.firstArg);
            case 6:
                // firstArg is passed without a cast, so any object is accepted here. Only
                // secondArg must be a SafeWindowAreaComponentProvider.
                return SafeWindowAreaComponentProvider.a(this.firstArg, (SafeWindowAreaComponentProvider) this.secondArg);
            case 7:
                return ScopedInstanceFactory.a((ScopedInstanceFactory) this.firstArg, (ResolutionContext) this.secondArg);
            case 8:
                return ScrollbarKt.k((Function0) this.firstArg, (ScrollState) this.secondArg);
            case 9:
                // firstArg must be a String here. A non-null value of any other type throws
                // ClassCastException.
                return SealedClassSerializer.b((String) this.firstArg, (SealedClassSerializer) this.secondArg);
            case 10:
                return SearchBarKt.i((SearchBarScrollBehavior) this.firstArg, (AppBarWithSearchColors) this.secondArg);
            case 11:
                return SegmentedSortButtonKt.k((Function1) this.firstArg, (SegmentedSortButtonState) this.secondArg);
            case 12:
                return SelectFormGateKt.c((Function1) this.firstArg, (GenericHospitalFormConfig) this.secondArg);
            case 13:
                return SelectableButtonGroupKt.c((Function1) this.firstArg, (ProfileScreenListItem.SelectableButtonGroup.Option) this.secondArg);
            case 14:
                return SelectableRowGroupKt.a((Function1) this.firstArg, (ProfileScreenListItem.SelectableRowGroup.SelectableOption) this.secondArg);
            case 15:
                // The SelectionManager comes from secondArg and goes first, ahead of the
                // MutableState in firstArg.
                return SelectionManager_androidKt.f((SelectionManager) this.secondArg, (MutableState) this.firstArg);
            case 16:
                return SettingsContentKt.i((SettingsSection) this.firstArg, (Function1) this.secondArg);
            case 17:
                return SettingsContentKt.n((Function1) this.firstArg, (SettingsItem.TextWithButtons.Button) this.secondArg);
            case 18:
                return SettingsContentKt.t((Function1) this.firstArg, (SettingsAction) this.secondArg);
            case 19:
                return SingleInstanceFactory.a((SingleInstanceFactory) this.firstArg, (ResolutionContext) this.secondArg);
            case 20:
                return SingleSelectQuestionSlotKt.d((SingleSelectQuestionSlotConfig) this.firstArg, (String) this.secondArg);
            case 21:
                // The State in secondArg goes before the Animatable in firstArg.
                return SpeechButtonIndicatorKt.g((State) this.secondArg, (Animatable) this.firstArg);
            case 22:
                return SpeechErrorBannerKt.f((Function1) this.firstArg, (Throwable) this.secondArg);
            case 23:
                return SpeechResultsKt.q((Function1) this.firstArg, (SeniorCareSpeechUiScreenState.ContentState.SpeechResults) this.secondArg);
            case 24:
                // The SpeechUiSlotDisclosureConfig in secondArg goes first, and the MutableState
                // in firstArg goes second.
                return SpeechUiPreviewControlsKt.b((SpeechUiSlotDisclosureConfig) this.secondArg, (MutableState) this.firstArg);
            case 25:
                return StatusRunnable.e((Function1) this.firstArg, (WorkDatabase) this.secondArg);
            case 26:
                return SuggestionButtonsKt.c((Function1) this.firstArg, (SeniorCareFormAI.SeniorCareSuggestionState) this.secondArg);
            case 27:
                return SupportedSurfaceCombination.b((SupportedSurfaceCombination) this.firstArg, (List) this.secondArg);
            case 28:
                return SurveyCtaButtonComponentKt.f((Function1) this.firstArg, (SurveyState.Content.SecondaryCta) this.secondArg);
            default:
                return SwipeToDismissBoxKt.f((SwipeToDismissBoxValue) this.firstArg, (Function1) this.secondArg);
        }
    }

    // Same as the three-argument constructor, but with the two arguments swapped.
    public ComposeLambdaDispatcher(Object obj, Object obj2, int i, boolean z) {
        // The boolean is never read. It only gives this constructor a different signature from the
        // three-argument one, so a call site picks the swapped storage order.
        this.lambdaId = i;
        this.secondArg = obj;
        this.firstArg = obj2;
    }

    /**
     * For example, new ComposeLambdaDispatcher(f, state, 11) keeps f as firstArg, so invoke()
     * calls SegmentedSortButtonKt.k(f, state).
     */
    public ComposeLambdaDispatcher(Object obj, Object obj2, int i) {
        this.lambdaId = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }
}
