/*
 * Runs one of two deferred UI updates, chosen by the kind that each constructor fixes. Kind 0
 * redraws the chart of a BilanzierungEdit screen, and any other kind applies a selection result to
 * a SitzungEditController. The index and isBwData fields are public and mutable. With the
 * one-argument constructor, callers set them before the task runs; otherwise they stay at 0 and
 * false.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.bilanzierung.BilanzierungEdit;

public final class BilanzierungUpdateTask implements Runnable {
    public boolean isBwData;
    public final int kind;
    public int index;
    public final Object val;

    public BilanzierungUpdateTask(BilanzierungEdit activity) {
        super();
        this.kind = 0;
        this.val = activity;
    }

    public BilanzierungUpdateTask(SitzungEditController controller, int selection, boolean newStatus) {
        super();
        this.kind = 1;
        this.val = controller;
        this.index = selection;
        this.isBwData = newStatus;
    }

    @Override
    public final void run() {
        int pos = this.index;
        switch (this.kind) {
            case 0:
                BilanzierungEdit activity = ((BilanzierungEdit) val);
                activity.updateChart(activity.usedAmount, pos, activity.sollWert, this.isBwData);
                return;
            default:
                SitzungEditController controller = ((SitzungEditController) val);
                boolean ignoreState = this.isBwData;
                // A loaded session has its overlaps ignored when the selection matches code 2.
                // Separately, a true status presses the right bottom button unless the selection
                // matches code 3.
                if (controller.sitzung != null && IdArgFiller.matches(2, pos)) {
                    controller.sitzung.ignoreUeberschneidungen = true;
                }
                if (ignoreState && !IdArgFiller.matches(3, pos)) {
                    controller.activity.onClickBottomButtonRight(null);
                }
                return;
        }
    }
}
