/*
 * Bundles four captured object arguments and one int into a single two-argument function, and when
 * invoked passes them, together with the two call-time arguments, to one of sixteen static
 * functions picked by kind. Callers build an instance with the constructor that matches the target
 * and hand it on as a Function2; nothing is computed until invoke runs. Every branch except kind
 * 10 expects a Composer and a boxed Integer at call time, while kind 10 expects a
 * SubcomposeMeasureScope and Constraints. All fields are final, so one adapter can be invoked
 * repeatedly with the same captured values.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.skydoves.flexible.core.FlexibleBottomSheetPopupKt;
import com.skydoves.flexible.core.FlexibleSheetState;

import de.daldaro.core.mobile.auth.userselector.UserSelectorBottomSheetKt;
import de.daldaro.core.mobile.auth.userselector.UserSelectorViewState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorDefectFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireFormCardConfig;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireSizeValue;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.GroupDetailsBottomSheetKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskGroup;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContentKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingState;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.TireValidationResult;
import de.daldaro.core.shared.speech.asr.ASREngineConfigurationManager;
import de.daldaro.sdk.hospital.InternalHospitalConversationManager;
import de.daldaro.sdk.hospital.InternalHospitalConversationManagerImpl;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEventSource;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIWrapperKt;

import io.intercom.android.sdk.m5.conversation.states.VoiceTranscriptionState;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionsScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.flow.StateFlow;

public final class ComposableCallAdapter implements Function2 {
    /**
     * Forwarded unchanged to every target. Most branches pass it just before the two call-time
     * arguments, but kinds 10 and 13 pass it earlier in the argument list.
     */
    public final int flags;
    /**
     * The four slots hold the captured arguments in target order, and their real types depend on
     * kind. Because invoke casts them, a wrong type only shows up as a ClassCastException at call
     * time.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Selects the branch in invoke. Values 0 to 14 have their own cases, and any other value,
     * negative or above 14, falls through to the default branch.
     */
    public final int kind;

    /**
     * General constructor for any kind whose target takes the four objects in slot order with
     * flags after them. The caller must supply objects whose types match what invoke casts for
     * that kind.
     */
    public ComposableCallAdapter(int flags, int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Fixes kind 10 and stores the MutableIntState and the Function3 in the third and fourth
     * slots, matching the order in which invoke hands them to the target after flags.
     */
    public ComposableCallAdapter(Function2 function2, Function2 otherFunction2, int flags, MutableIntState mutableIntState, Function3 function3) {
        this.kind = 10;
        this.first = function2;
        this.second = otherFunction2;
        this.flags = flags;
        this.third = mutableIntState;
        this.fourth = function3;
    }

    /**
     * Fixes kind 13. The State goes into the fourth slot because invoke passes flags before it for
     * this target.
     */
    public ComposableCallAdapter(List list, List otherList, Function0 function0, int flags, State state) {
        this.kind = 13;
        this.first = list;
        this.second = otherList;
        this.third = function0;
        this.flags = flags;
        this.fourth = state;
    }

    @Override
    public final Object invoke(Object obj, Object otherObj) {
        // Each Composer case unboxes otherObj with intValue, so a null second argument throws
        // NullPointerException. Kind 10 does not unbox it.
        switch (this.kind) {
            case 0:
                return AndroidMenu_androidKt.k((Modifier) this.first, (MutableTransitionState) this.second, (MutableState) this.third, (Function3) this.fourth, this.flags, (Composer) obj, ((Integer) otherObj).intValue());
            case 1:
                return BasicTextContextMenuProviderKt.a((Modifier) this.first, (ProvidableCompositionLocal) this.second, (Function5) this.third, (Function2) this.fourth, this.flags, (Composer) obj, ((Integer) otherObj).intValue());
            case 2:
                return CareAssessmentFormCardContentKt.g((AssessmentConfig) this.first, (Map) this.second, (HospitalFormValidation.AssessmentValidation) this.third, (Function3) this.fourth, this.flags, (Composer) obj, ((Integer) otherObj).intValue());
            case 3:
                // Kind 3 passes the other three slots uncast, so any object types are accepted
                // there. Only the first slot must be a ComposableLambdaImpl.
                return ComposableLambdaImpl.j((ComposableLambdaImpl) this.first, this.second, this.third, this.fourth, this.flags, (Composer) obj, ((Integer) otherObj).intValue());
            case 4:
                return ElevatorDefectFormCardKt.b((List) this.first, (List) this.second, (String) this.third, (Function1) this.fourth, this.flags, (Composer) obj, ((Integer) otherObj).intValue());
            case 5:
                return FileUploadErrorComponentKt.a((String) this.first, (Answer.MediaAnswer.FileUploadError) this.second, (Function0) this.third, (Function0) this.fourth, this.flags, (Composer) obj, ((Integer) otherObj).intValue());
            case 6:
                return FlexibleBottomSheetPopupKt.g((Function0) this.first, (WindowInsets) this.second, (FlexibleSheetState) this.third, (Function3) this.fourth, this.flags, (Composer) obj, ((Integer) otherObj).intValue());
            case 7:
                return GroupDetailsBottomSheetKt.d((ProcessTaskGroup) this.first, (Function1) this.second, (Function1) this.third, (Function0) this.fourth, this.flags, (Composer) obj, ((Integer) otherObj).intValue());
            case 8:
                return HelpCenterCollectionsScreenKt.a((HelpCenterViewModel) this.first, (List) this.second, (Function1) this.third, (Function1) this.fourth, this.flags, (Composer) obj, ((Integer) otherObj).intValue());
            case 9:
                return HospitalSpeechButtonUIWrapperKt.d((HospitalSpeechButtonEventSource) this.first, (InternalHospitalConversationManagerImpl) this.second, (ASREngineConfigurationManager) this.third, (InternalHospitalConversationManager.Session) this.fourth, this.flags, (Composer) obj, ((Integer) otherObj).intValue());
            case 10:
                // This is the only branch whose call-time arguments are a SubcomposeMeasureScope
                // and Constraints rather than a Composer and Integer, so such an adapter only
                // works where those two are supplied.
                return HospitalSpeechResultsKt.A((Function2) this.first, (Function2) this.second, this.flags, (MutableIntState) this.third, (Function3) this.fourth, (SubcomposeMeasureScope) obj, (Constraints) otherObj);
            case 11:
                return MessageComposerKt.g((VoiceTranscriptionState) this.first, (StateFlow) this.second, (Function0) this.third, (Function0) this.fourth, this.flags, (Composer) obj, ((Integer) otherObj).intValue());
            case 12:
                return NameRecordingsCollectionKt.u((NameRecordingState.Main.Selection.Single) this.first, (List) this.second, (Function1) this.third, (Function0) this.fourth, this.flags, (Composer) obj, ((Integer) otherObj).intValue());
            case 13:
                // Same target class as kind 12 but a different function, with flags in fourth
                // position and the State last.
                return NameRecordingsCollectionKt.e((List) this.first, (List) this.second, (Function0) this.third, this.flags, (State) this.fourth, (Composer) obj, ((Integer) otherObj).intValue());
            case 14:
                return TireDataFormCardKt.f((TireFormCardConfig) this.first, (TireSizeValue) this.second, (TireValidationResult) this.third, (Function1) this.fourth, this.flags, (Composer) obj, ((Integer) otherObj).intValue());
            // Reached for kind 15 and for any value outside 0 to 14. An unexpected kind therefore
            // runs the casts for this target instead of being rejected.
            default:
                return UserSelectorBottomSheetKt.b((Function1) this.first, (Function1) this.second, (Function0) this.third, (UserSelectorViewState) this.fourth, this.flags, (Composer) obj, ((Integer) otherObj).intValue());
        }
    }
}
