/*
 * Binds a conversation view model into a two-argument function and forwards it with the pair of
 * arguments to one of two screen helpers.
 */
package unnamed;

import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ConversationScreenFunction implements Function2 {
    public final int kind;
    public final ConversationViewModel viewModel;

    public ConversationScreenFunction(ConversationViewModel conversationViewModel, int i) {
        this.kind = i;
        this.viewModel = conversationViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ConversationViewModel conversationViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // Kind 0 expects both arguments to be Lists; a wrong type fails with a
                // ClassCastException at the cast.
                return ConversationScreenKt.g0(conversationViewModel, (List) obj, (List) obj2);
            default:
                // Every other kind expects two Booleans, which may be null because they are only
                // cast, not unboxed.
                return ConversationScreenKt.c(conversationViewModel, (Boolean) obj, (Boolean) obj2);
        }
    }
}
