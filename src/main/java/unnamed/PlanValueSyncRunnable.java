/*
 * Defers a call to PlanwertLeistungHandler.applyPlanValue as a Runnable, passing the stored plan
 * target, plan value, list and flag each time it runs.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.SitzungPlanwertValue;

import java.util.ArrayList;

public final class PlanValueSyncRunnable implements Runnable {
    // Selects whether the last argument passed on is true or false.
    public final int caseIndex;
    public final PlanwertLeistungHandler owner;
    public final PlanValueTarget planState;
    public final boolean flag;
    public final ArrayList list;
    public final SitzungPlanwertValue value;

    public PlanValueSyncRunnable(PlanwertLeistungHandler owner, PlanValueTarget planState, SitzungPlanwertValue value, ArrayList list, boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.planState = planState;
        this.value = value;
        this.list = list;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            // Example: caseIndex 0 passes true as the last argument, while 1 or any other value
            // passes false. The same list instance goes out on every run, so changes made to it
            // between runs are seen.
            case 0:
                this.owner.applyPlanValue(this.planState, this.value, this.list, this.flag, true);
                return;
            default:
                this.owner.applyPlanValue(this.planState, this.value, this.list, this.flag, false);
                return;
        }
    }
}
