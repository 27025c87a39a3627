/*
 * No-argument callback that hands the stored conversation manager and data consent to the consent
 * submission flow: variant 0 submits the consent, every other variant cancels it, and invoke
 * returns whatever that flow call returns.
 */
package unnamed;

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.sisconversation.DataConsentSubmissionFlowKt;

import kotlin.jvm.functions.Function0;

public final class DataConsentAction implements Function0 {
    public final int variant;
    public final SISConversationManager manager;
    public final SISConversationState.DataConsent consent;

    /**
     * The variant is taken last, so one manager and consent pair can back both a submit action and
     * a cancel action.
     */
    public DataConsentAction(SISConversationManager sISConversationManager, SISConversationState.DataConsent dataConsent, int i) {
        this.variant = i;
        this.manager = sISConversationManager;
        this.consent = dataConsent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        SISConversationState.DataConsent dataConsent = this.consent;
        SISConversationManager sISConversationManager = this.manager;
        switch (i) {
            case 0:
                return DataConsentSubmissionFlowKt.submitConsent(sISConversationManager, dataConsent);
            default:
                return DataConsentSubmissionFlowKt.cancelConsent(sISConversationManager, dataConsent);
        }
    }
}
