/*
 * Lets one Function1 class serve eleven conversation screen callbacks. The constructor fixes a
 * kind and a view model. Each invoke casts its single argument to the type that kind expects, then
 * passes the view model and that argument to one static method of ConversationScreenKt and returns
 * that method's result unchanged. The object keeps no mutable state of its own, so one instance
 * can be invoked any number of times.
 */
package unnamed;

import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.metrics.MetricData;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.states.ReplySuggestion;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType;
import io.intercom.android.sdk.m5.conversation.usecase.ConversationScrolledState;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.models.ReplyOption;

import kotlin.jvm.functions.Function1;

// Forwards conversation screen events to the captured ConversationViewModel; kind selects the handler.
public final class ConversationActionMapper implements Function1 {

    /**
     * Fixed at construction. Values 0 to 9 each pick their own handler, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int kind;
    public final ConversationViewModel viewModel;

    public ConversationActionMapper(ConversationViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        ConversationViewModel viewModel = this.viewModel;
        // Each cast is unchecked. An argument of the wrong type for the kind throws
        // ClassCastException before any handler runs, while a null argument passes any of these
        // casts.
        switch (kind) {
            case 0:
                return ConversationScreenKt.B0(viewModel, (ComposerInputType) obj);
            case 1:
                return ConversationScreenKt.K(viewModel, (String) obj);
            case 2:
                return ConversationScreenKt.A0(viewModel, (Part) obj);
            case 3:
                return ConversationScreenKt.x(viewModel, (PendingMessage.FailedMediaUploadData) obj);
            case 4:
                return ConversationScreenKt.u(viewModel, (AttributeData) obj);
            case 5:
                return ConversationScreenKt.b(viewModel, (String) obj);
            case 6:
                return ConversationScreenKt.y(viewModel, (MetricData) obj);
            case 7:
                return ConversationScreenKt.j(viewModel, (ConversationScrolledState) obj);
            case 8:
                // Kind 8 is the only route with a boxed number; it takes an Integer object, not a
                // primitive.
                return ConversationScreenKt.J(viewModel, (Integer) obj);
            case 9:
                return ConversationScreenKt.y0(viewModel, (ReplySuggestion) obj);
            // Kind 10 and any value outside 0 to 9 land here and cast the argument to ReplyOption.
            default:
                return ConversationScreenKt.V(viewModel, (ReplyOption) obj);
        }
    }
}
