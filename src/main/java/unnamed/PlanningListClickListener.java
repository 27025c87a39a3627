/*
 * Dialog click listener for an EinsatzPlanungListe. Mode 0 starts a sync through SyncHelper with 0
 * and two nulls; any other mode calls finish on the list.
 */
package unnamed;

import android.content.DialogInterface;

import de.peltevia.vivendimobil.gui.einsatz.einsatzplanung.EinsatzPlanungListe;

public final class PlanningListClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final EinsatzPlanungListe list;

    public PlanningListClickListener(EinsatzPlanungListe einsatzPlanungListe, int i) {
        this.mode = i;
        this.list = einsatzPlanungListe;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                EinsatzPlanungListe einsatzPlanungListe = this.list;
                SyncHelper.startSync(einsatzPlanungListe, 0, null, null);
                return;
            default:
                // Reached by every mode except 0, whichever button was clicked.
                this.list.finish();
                return;
        }
    }
}
