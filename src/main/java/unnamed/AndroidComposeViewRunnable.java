/*
 * Runnable that calls one of four static methods, on AndroidComposeView or
 * AndroidComposeView.Companion, with the stored view. The method is chosen by the id fixed at
 * construction, so one class serves several posted callbacks.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class AndroidComposeViewRunnable implements Runnable {
    // Selects which of the merged callbacks runs.
    public final int lambdaId;
    public final AndroidComposeView composeView;

    public AndroidComposeViewRunnable(AndroidComposeView composeView, int lambdaId) {
        this.lambdaId = lambdaId;
        this.composeView = composeView;
    }

    @Override
    public final void run() {
        switch (this.lambdaId) {
            case 0:
				AndroidComposeView.b(this.composeView);
				return;
			case 1:
				AndroidComposeView.c(this.composeView);
				return;
			case 2:
				AndroidComposeView.Companion.b(this.composeView);
				return;
			// Any id other than 0, 1 or 2 ends up here.
			default:
				AndroidComposeView.Companion.c(this.composeView);
				return;
        }
    }
}
