/*
 * Bundles one of ten Compose content functions behind a single Function4 so it can be handed to an
 * animated-content or pager slot. Each instance captures two values and an integer selector at
 * construction. When Compose calls invoke with a scope, the target state, the Composer and the
 * boxed changed flags, the selector picks which content function receives the captured pair
 * followed by those four arguments. The captured values have no fixed type; their meaning depends
 * entirely on the selector, so the constructor arguments must match the casts in the chosen
 * branch.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerKt;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerMode;
import de.daldaro.core.mobile.ui.components.pickers.MultiSelectPickerModalKt;
import de.daldaro.core.mobile.ui.components.pickers.TimePickerState;
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ToggleableRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.AnswerState;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentRatingSlotConfig;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentRatingSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentYesNoUnanswerableSlotConfig;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentYesNoUnanswerableSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.RatingState;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingState;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState;
import de.daldaro.core.mobile.ui.syncmodal.components.OutgoingRowKt;
import de.daldaro.core.mobile.ui.syncmodal.content.SyncModalContentKt;
import de.daldaro.core.mobile.ui.syncmodal.data.OutgoingSyncItemData;
import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.ui.components.GenericHospitalFormUIMode;
import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class ComposeSlotRenderer implements Function4 {
    /**
     * Values 0 to 8 pick explicit branches in invoke, and every other value falls to the
     * toggle-row renderer.
     */
    public final int selector;
    /**
     * Becomes the first argument of the chosen content function; its type depends on selector, for
     * example a rating config for 0 or a time picker state for 2.
     */
    public final Object firstArg;
    /**
     * Becomes the second argument; for most branches this is a MutableState or a callback, and for
     * selector 2 it is the date picker state.
     */
    public final Object secondArg;

    public ComposeSlotRenderer(Object first, Object second, int selector) {
        this.selector = selector;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * The casts run only at call time, so a mismatched captured value shows up as a
     * ClassCastException during composition rather than at construction. The changed flags arrive
     * boxed and are unboxed before each call.
     */
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object targetState, Object composer, Object changed) {
        int selector = this.selector;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (selector) {
            case 0:
                return CareAssessmentRatingSlotKt.buildRatingStateContent((CareAssessmentRatingSlotConfig) first, (MutableState) second, (AnimatedContentScope) scope, (RatingState) targetState, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return CareAssessmentYesNoUnanswerableSlotKt.renderAnswerContent((CareAssessmentYesNoUnanswerableSlotConfig) first, (MutableState) second, (AnimatedContentScope) scope, (AnswerState) targetState, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return DateTimePickerKt.modeContent((TimePickerState) first, (DatePickerState) second, (AnimatedContentScope) scope, (DateTimePickerMode) targetState, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return GenericHospitalFormUIKt.renderModeContent((HospitalForm.GenericHospitalForm) first, (Function3) second, (AnimatedContentScope) scope, (GenericHospitalFormUIMode) targetState, (Composer) composer, ((Integer) changed).intValue());
            // Unlike the other branches, the scope is passed through uncast and the target state
            // is a String.
            case 4:
                return MultiSelectPickerModalKt.showPickerItem((Function5) first, (MutableState) second, scope, (String) targetState, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return NameRecordingsCollectionKt.contentBody((Function0) first, (Function1) second, (AnimatedContentScope) scope, (NameRecordingState) targetState, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return OutgoingRowKt.renderButtonsForStatus((OutgoingSyncItemData) first, (Function1) second, (AnimatedContentScope) scope, (OutgoingSyncItemData.Status) targetState, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return SISConversationCardKt.renderCardState((SISConversationManager) first, (Function0) second, (AnimatedContentScope) scope, (SISConversationState) targetState, (Composer) composer, ((Integer) changed).intValue());
            // This is the only pager branch: the scope is a PagerScope and the target state is a
            // boxed page index, unboxed to int.
            case 8:
                return SyncModalContentKt.renderPage((SyncModalViewState.Content) first, (Function1) second, (PagerScope) scope, ((Integer) targetState).intValue(), (Composer) composer, ((Integer) changed).intValue());
            // Selector 9 and any unexpected value land here, so the target state must be a
            // Boolean.
            default:
                return ToggleableRowKt.renderToggleState((ProfileScreenListItem.ToggleableRow) first, (Function1) second, (AnimatedContentScope) scope, (Boolean) targetState, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
