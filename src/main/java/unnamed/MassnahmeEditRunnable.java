/*
 * Runnable holding a PlanungMassnahmeEditMassnahme and a variant tag; when run, it passes the
 * stored instance to the static openSelectedDokument method.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeEditMassnahme;

public final class MassnahmeEditRunnable implements Runnable {
    public final int variant;
    public final PlanungMassnahmeEditMassnahme massnahme;

    public MassnahmeEditRunnable(PlanungMassnahmeEditMassnahme planungMassnahmeEditMassnahme, int variant) {
        this.variant = variant;
        this.massnahme = planungMassnahmeEditMassnahme;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so the variant value does not change what happens.
        switch (this.variant) {
            case 0:
                PlanungMassnahmeEditMassnahme.openSelectedDokument(this.massnahme);
                return;
            default:
                PlanungMassnahmeEditMassnahme.openSelectedDokument(this.massnahme);
                return;
        }
    }
}
