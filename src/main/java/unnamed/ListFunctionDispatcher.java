/*
 * Binds one ArrayList to a Kotlin Function1 and passes that list, together with the call argument,
 * to one of five helper functions chosen by kind. The same list object is passed on every call, so
 * later calls see whatever state it holds at that time.
 */
package unnamed;

import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionAudioFeedbackManagerKt;
import de.daldaro.core.shared.forms.filling.assessments.LLMFormFillingQuirksKt;
import de.daldaro.modelinference.llm.forms.LLMSlotResult;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.ktor.client.plugins.compression.ContentEncodingKt;
import io.ktor.client.statement.HttpResponse;

import java.util.ArrayList;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

public final class ListFunctionDispatcher implements Function1 {
    // Selects which function this instance forwards to.
    public final int kind;
    public final ArrayList list;

    /**
     * Any kind other than 0 to 3 selects the last case, which expects a String argument.
     */
    public ListFunctionDispatcher(ArrayList list, int i) {
        kind = i;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ContentEncodingKt.f(this.list, (HttpResponse) obj);
            case 1:
                return CreateTicketViewModel.d(this.list, (CreateTicketViewModel.CreateTicketFormUiState.Content) obj);
            case 2:
                // Kinds 2 and 4 both take a String. Constructing the wrong one of these kinds
                // therefore never shows up as a cast failure.
                return InspectionAudioFeedbackManagerKt.prefixUndToLast(this.list, (String) obj);
            case 3:
                return LLMFormFillingQuirksKt.applyQuirkChain(this.list, (LLMSlotResult) obj);
            default:
                return TextStreamsKt.a(this.list, (String) obj);
        }
    }
}
