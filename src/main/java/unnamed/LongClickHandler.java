/*
 * Handles a long click for one of three target types, and casts the stored target only inside the
 * branch its kind selects. Kinds 0 and 1 report the event as consumed only when they act on it.
 * The default branch opens the detail view at the activity's current position and always consumes
 * the click.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzEdit;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        boolean z = false;
        Object obj = this.target;
        switch (kind) {
            // The click is consumed only when the care-visit planning flag is set. Select-all is
            // toggled only if selection mode actually starts, and -1 is passed as the start
            // position.
            case 0:
                EinsatzPlanungViewHolder einsatzPlanungViewHolder = (EinsatzPlanungViewHolder) obj;
                if (AppContext.careVisitPlanningModule.isFlagSet()) {
                    if (einsatzPlanungViewHolder.parent.planungList.startSelectionMode(-1)) {
                        EinsatzPlanungViewHolder.toggleSelectAll(einsatzPlanungViewHolder);
                    }
                    z = true;
                }
                return z;
            case 1:
                // Outside Einsatz planning the click stays unconsumed. Otherwise the result of
                // starting selection mode at the clicked view's child index is returned.
                if (((EinsatzLeistungenAdapter) obj).einsatzEdit.isEinsatzplanung()) {
                    EinsatzEdit einsatzEdit = ((EinsatzLeistungenAdapter) obj).einsatzEdit;
                    z = einsatzEdit.startSelectionMode(((EinsatzLeistungenAdapter) obj).indexOfChildView(view));
                }
                return z;
            default:
                ((BaseActivity) obj).openDetailAt(((BaseActivity) obj).currentPosition());
                return true;
        }
    }
}
