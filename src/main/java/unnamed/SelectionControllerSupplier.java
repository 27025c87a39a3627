/*
 * Zero-argument function bound to a SelectionController. When invoked, it returns the result of
 * one of three static SelectionController functions chosen by the id, each given the same
 * controller. Any id other than 0 or 1 selects the third.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.SelectionController;

import kotlin.jvm.functions.Function0;

public final class SelectionControllerSupplier implements Function0 {
    // Selects which of the merged callbacks runs.
    public final int lambdaId;
    public final SelectionController controller;

    public SelectionControllerSupplier(SelectionController controller, int lambdaId) {
        this.lambdaId = lambdaId;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
				return SelectionController.a(this.controller);
            case 1:
				return SelectionController.c(this.controller);
            default:
                return SelectionController.b(this.controller);
        }
    }
}
