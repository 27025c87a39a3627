/*
 * Holds three captured values and, when AnimatedContent calls it with a scope, a target value, a
 * Composer and a changed-flags Integer, casts the captures according to kind and hands everything
 * to one of three composable helpers. What owner, payload and stateOrConfig hold depends on kind,
 * so whoever constructs it must pass objects of the types that the matching case casts to.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalState;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.sisconversation.DataConsentSubmissionFlowKt;
import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig;
import de.daldaro.sdk.hospital.ui.components.forms.SectionKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

// Routes AnimatedContent content lambdas to their composable helpers.
public final class AnimatedContentRouter implements Function4 {

    /**
     * 0 routes to the data consent flow helper, 1 to the hospital form section helper, and any
     * other value to the report error modal helper.
     */
    public final int kind;
    /**
     * A mismatch between kind and the stored types only shows up when invoke runs, as a
     * ClassCastException.
     */
    public final Object owner;
    public final Object payload;
    public final Object stateOrConfig;

    public AnimatedContentRouter(Object owner, int kind, Object payload, Object stateOrConfig) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.stateOrConfig = stateOrConfig;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // In cases 0 and 1 the second argument is unboxed as a Boolean target state. In the
        // default case it is cast to SeniorCareReportAIErrorModalState instead, so the expected
        // target type changes with kind.
        switch (this.kind) {
            case 0: {
                return DataConsentSubmissionFlowKt.g((SISConversationManager) this.owner, (SISConversationState.DataConsent) this.payload, (MutableState) this.stateOrConfig, (AnimatedContentScope) p1, ((Boolean) p2).booleanValue(), (Composer) p3, ((Integer) p4).intValue());
            }
            case 1: {
                return SectionKt.e((HospitalForm.GenericHospitalForm.Group) this.owner, (Function2) this.payload, (InternalGenericHospitalFormConfig.HospitalFormConfigGroup) this.stateOrConfig, (AnimatedContentScope) p1, ((Boolean) p2).booleanValue(), (Composer) p3, ((Integer) p4).intValue());
            }
            default: {
                return SeniorCareReportAIErrorModalKt.o((Function1) this.owner, (List) this.payload, (MutableState) this.stateOrConfig, (AnimatedContentScope) p1, (SeniorCareReportAIErrorModalState) p2, (Composer) p3, ((Integer) p4).intValue());
            }
        }
    }
}
