/*
 * Adapts a Runnable to a click listener. Every click runs the stored Runnable once in both
 * branches, whatever the variant, and the clicked view is not used.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;

public final class RunnableClickListener implements View.OnClickListener {
    public final int variant;
    public final Runnable runnable;

    public RunnableClickListener(Runnable runnable, int i) {
        this.variant = i;
        this.runnable = runnable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                int i = CheckedItemsView.DEFAULT_INDEX;
                this.runnable.run();
                return;
            default:
                this.runnable.run();
                return;
        }
    }
}
