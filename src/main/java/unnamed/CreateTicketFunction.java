/*
 * Wraps a view model and a selector as a one-argument callback over the ticket form's Content
 * state. Kind 0 forwards to g and any other value forwards to f, and both receive the view model
 * first.
 */
package unnamed;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlin.jvm.functions.Function1;

public final class CreateTicketFunction implements Function1 {
	// Selects which view model callback invoke delegates to.
	public final int kind;
	public final CreateTicketViewModel viewModel;

	public CreateTicketFunction(CreateTicketViewModel createTicketViewModel, int i) {
		this.kind = i;
		this.viewModel = createTicketViewModel;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		int i = this.kind;
		CreateTicketViewModel createTicketViewModel = this.viewModel;
		// The argument is cast before the switch, so every kind requires a Content value.
		CreateTicketViewModel.CreateTicketFormUiState.Content content = (CreateTicketViewModel.CreateTicketFormUiState.Content) obj;
		switch (i) {
			case 0:
				return CreateTicketViewModel.g(createTicketViewModel, content);
			default:
				return CreateTicketViewModel.f(createTicketViewModel, content);
		}
	}
}
