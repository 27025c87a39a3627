/*
 * Adapts a Runnable to a dialog button listener.
 */
package unnamed;

import android.content.DialogInterface;

public final class RunnableDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Runnable runnable;

    public RunnableDialogClickListener(Runnable runnable, int i) {
        this.kind = i;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches ignore the dialog and button index and run the runnable if there is one,
        // so a null runnable makes the click a no-op.
        switch (this.kind) {
            case 0:
                Runnable runnable = this.runnable;
                if (runnable != null) {
                    runnable.run();
                }
                break;
            default:
                Runnable runnable2 = this.runnable;
                if (runnable2 != null) {
                    runnable2.run();
                }
                break;
        }
    }
}
