/*
 * Adapts a set of static helper functions to the Kotlin Function1 interface, so one class can
 * stand for many different one-argument lambdas. The index given at construction picks which
 * helper invoke calls; invoke casts its untyped argument to the parameter type that helper expects
 * and returns the helper's result unchanged. Callers must pair each index with an argument of the
 * matching type, because a mismatch fails only at call time with a ClassCastException.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.navigation.NavArgumentBuilder;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.components.ConversationHistoryCardKt;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.conversation.metrics.MetricData;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem;
import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.states.ReplySuggestion;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt;
import io.intercom.android.sdk.m5.navigation.ConversationDestinationKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.models.ReplyOption;

import kotlin.jvm.functions.Function1;

/**
 * Holds no state but the index, so one instance per index can be shared and reused.
 */
public final class FilterSelectorFunction implements Function1 {
    /**
     * Fixed at construction and read on every invoke; values 0 to 28 have their own cases, and any
     * other value, negative ones included, falls to the default branch.
     */
    public final int index;

    public FilterSelectorFunction(int i) {
        this.index = i;
    }

    /**
     * The result is whatever the chosen helper returns, passed back as Object through the erased
     * Function1 signature.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        // Each case casts obj before the call; an instance built with index 2 expects a
        // NavArgumentBuilder while index 14 expects a String, so passing a String to index 2
        // throws ClassCastException.
        switch (this.index) {
            case 0:
                // Indexes 0, 1, 8 and 9 take an AnimatedContentTransitionScope and indexes 2 to 7
                // take a NavArgumentBuilder, all routed to ConversationDestinationKt.
                return ConversationDestinationKt.a((AnimatedContentTransitionScope) obj);
            case 1:
                return ConversationDestinationKt.f((AnimatedContentTransitionScope) obj);
            case 2:
                return ConversationDestinationKt.j((NavArgumentBuilder) obj);
            case 3:
                return ConversationDestinationKt.c((NavArgumentBuilder) obj);
            case 4:
                return ConversationDestinationKt.l((NavArgumentBuilder) obj);
            case 5:
                return ConversationDestinationKt.h((NavArgumentBuilder) obj);
            case 6:
                return ConversationDestinationKt.i((NavArgumentBuilder) obj);
            case 7:
                return ConversationDestinationKt.g((NavArgumentBuilder) obj);
            case 8:
                return ConversationDestinationKt.k((AnimatedContentTransitionScope) obj);
            case 9:
                return ConversationDestinationKt.e((AnimatedContentTransitionScope) obj);
            case 10:
                // Indexes 10 to 13 go to three other helper classes; from 14 on, every case
                // including the default goes to ConversationScreenKt.
                return ConversationHistoryCardKt.c((Conversation) obj);
            case 11:
                return ConversationItemKt.f((DrawScope) obj);
            case 12:
                return ConversationKebabKt.c((HeaderMenuItem) obj);
            case 13:
                return ConversationKebabKt.d((MetricData) obj);
            case 14:
                // Several indexes share a parameter type, String for 14, 17, 23, 27 and the
                // default, HeaderMenuItem for 12, 16 and 24, so the argument type alone does not
                // tell which index a caller needs.
                return ConversationScreenKt.v((String) obj);
            case 15:
                return ConversationScreenKt.f0((TicketType) obj);
            case 16:
                return ConversationScreenKt.x0((HeaderMenuItem) obj);
            case 17:
                return ConversationScreenKt.d0((String) obj);
            case 18:
                return ConversationScreenKt.U((DisposableEffectScope) obj);
            case 19:
                return ConversationScreenKt.t0((ReplySuggestion) obj);
            case 20:
                return ConversationScreenKt.g((Part) obj);
            case 21:
                return ConversationScreenKt.Y((PendingMessage.FailedMediaUploadData) obj);
            case 22:
                return ConversationScreenKt.w((AttributeData) obj);
            case 23:
                return ConversationScreenKt.v0((String) obj);
            case 24:
                return ConversationScreenKt.N((HeaderMenuItem) obj);
            case 25:
                return ConversationScreenKt.s((ReplyOption) obj);
            case 26:
                return ConversationScreenKt.p((TicketType) obj);
            case 27:
                return ConversationScreenKt.e0((String) obj);
            case 28:
                return ConversationScreenKt.c0((MetricData) obj);
            // Reached for every index not listed above, so an out-of-range index does not throw by
            // itself; it calls this helper and casts obj to String.
            default:
                return ConversationScreenKt.t((String) obj);
        }
    }
}
