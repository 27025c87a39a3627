/*
 * Binds one ConversationViewModel to one of eight ConversationScreenKt functions, chosen by an
 * index set at construction. Each instance acts as a no-argument callback that runs that function
 * on the view model and returns its result.
 */
package unnamed;

import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import kotlin.jvm.functions.Function0;

public final class ConversationScreenDispatcher implements Function0 {
    public final int index;
    /**
     * Passed as the only argument in every case.
     */
    public final ConversationViewModel viewModel;

    public ConversationScreenDispatcher(ConversationViewModel conversationViewModel, int i) {
        this.index = i;
        this.viewModel = conversationViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ConversationViewModel conversationViewModel = this.viewModel;
        // Indexes 0 to 6 each pick their own function. Any other value, including negatives, falls
        // to W.
        switch (i) {
            case 0:
                return ConversationScreenKt.z0(conversationViewModel);
            case 1:
                return ConversationScreenKt.o0(conversationViewModel);
            case 2:
                return ConversationScreenKt.G(conversationViewModel);
            case 3:
                return ConversationScreenKt.l(conversationViewModel);
            case 4:
                return ConversationScreenKt.L(conversationViewModel);
            case 5:
                return ConversationScreenKt.D(conversationViewModel);
            case 6:
                return ConversationScreenKt.I(conversationViewModel);
            default:
                return ConversationScreenKt.W(conversationViewModel);
        }
    }
}
