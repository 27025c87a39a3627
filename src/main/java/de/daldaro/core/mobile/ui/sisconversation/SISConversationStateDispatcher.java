/*
 * Applies one of eight FakeSISConversationManager transitions to a SISConversationState, chosen by
 * the variant fixed at construction. Each instance applies a single transition, so one dispatcher
 * per action can be handed out as a Function1 over conversation states.
 */
package de.daldaro.core.mobile.ui.sisconversation;

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;

import kotlin.jvm.functions.Function1;

public final class SISConversationStateDispatcher implements Function1 {
    // Selects which state transition is applied.
    public final int variant;

    public SISConversationStateDispatcher(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // The cast runs before the switch, so every variant rejects a non-state argument in the
        // same way.
        SISConversationState state = (SISConversationState) o;
        switch (this.variant) {
            case 0:
                return FakeSISConversationManager.submitSessionState(state);
            case 1:
                return FakeSISConversationManager.discardSessionState(state);
            case 2:
                return FakeSISConversationManager.setSubmitFlagState(state);
            case 3:
                return FakeSISConversationManager.clearState(state);
            case 4:
                return FakeSISConversationManager.retryPredictionState(state);
            case 5:
                return FakeSISConversationManager.startListeningState(state);
            case 6:
                return FakeSISConversationManager.unsubmitSessionState(state);
            // Variant 7 lands here, as does any value outside 0 to 6, so an out-of-range variant
            // pauses listening instead of failing.
            default:
                return FakeSISConversationManager.pauseListeningState(state);
        }
    }
}
