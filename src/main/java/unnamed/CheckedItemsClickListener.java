package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;

public final class CheckedItemsClickListener implements View.OnClickListener {
    // Selects which of the merged listeners runs
    public final int variant;
    public final CheckedItemsView view;

    public CheckedItemsClickListener(CheckedItemsView view, int i) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call onReset on the held view, so the variant has no effect. The
        // clicked View argument is ignored.
        switch (this.variant) {
            case 0:
                this.view.onReset();
                break;
            default:
                this.view.onReset();
                break;
        }
    }
}
