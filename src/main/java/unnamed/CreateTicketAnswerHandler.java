/*
 * Captures an answer click and the ticket view model as a Function1 that takes the form's Content
 * state. It hands all three to a static CreateTicketViewModel function, and which function runs
 * depends only on which constructor built the object.
 */
package unnamed;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlin.jvm.functions.Function1;

public final class CreateTicketAnswerHandler implements Function1 {
    // Selects which view model function invoke() calls
    public final int mode;
    public final AnswerClickData answerData;
    public final CreateTicketViewModel viewModel;

    /**
     * Passing the answer first selects mode 1, which takes the default branch and calls
     * CreateTicketViewModel.a.
     */
    public CreateTicketAnswerHandler(AnswerClickData answerData, CreateTicketViewModel viewModel) {
        this.mode = 1;
        this.answerData = answerData;
        this.viewModel = viewModel;
    }

    /**
     * Passing the view model first selects mode 0, which reaches CreateTicketViewModel.c.
     */
    public CreateTicketAnswerHandler(CreateTicketViewModel viewModel, AnswerClickData answerData) {
        this.mode = 0;
        this.viewModel = viewModel;
        this.answerData = answerData;
    }

    @Override
    public final Object invoke(Object contentArg) {
        int mode = this.mode;
        AnswerClickData answerClickData = this.answerData;
        CreateTicketViewModel createTicketViewModel = this.viewModel;
        // Any state other than Content makes this cast throw.
        CreateTicketViewModel.CreateTicketFormUiState.Content content = (CreateTicketViewModel.CreateTicketFormUiState.Content)contentArg;
        switch (mode) {
            default: {
                return CreateTicketViewModel.a(answerClickData, createTicketViewModel, content);
            }
            case 0: 
        }
        return CreateTicketViewModel.c(answerClickData, createTicketViewModel, content);
    }
}
