/*
 * Wraps a no-argument function as a Runnable so it can be posted where the platform expects one;
 * run hands the stored function to one of five static helpers chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.core.view.ViewKt;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    /**
     * Values 0 through 3 each pick their own helper; every other value, including negatives, falls
     * to the default branch that calls ViewKt.a.
     */
    public final int kind;
    public final Function0 action;

    public ActionRunnable(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function0 function0 = this.action;
        switch (this.kind) {
            case 0:
                Actual_androidKt.a(function0);
                return;
            case 1:
                AndroidComposeView.a(function0);
                return;
            case 2:
                AndroidTextContextMenuToolbarProvider.i(function0);
                return;
            case 3:
                AndroidViewHolder.a(function0);
                return;
            default:
                ViewKt.a(function0);
                return;
        }
    }
}
