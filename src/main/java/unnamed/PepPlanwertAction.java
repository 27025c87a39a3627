/*
 * Reports a change to one planned-value feature of a SitzungEditZusaetze when perform runs, the
 * feature being fixed by the kind given at construction.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.ConsilBausteinTyp;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditZusaetze;

public final class PepPlanwertAction implements ActionCallback {
    public final int kind;
    public final SitzungEditZusaetze zusaetze;

    public PepPlanwertAction(SitzungEditZusaetze sitzungEditZusaetze, int i) {
        this.kind = i;
        this.zusaetze = sitzungEditZusaetze;
    }

    @Override
    public final void perform() {
        // Kind 0 reports PepAufgabe and every other kind reports PepDienst; both pass
        // ConsilBausteinTyp.None.
        switch (this.kind) {
            case 0:
                this.zusaetze.notifyChanged(SitzungPlanwertMerkmal.PepAufgabe, ConsilBausteinTyp.None);
                return;
            default:
                this.zusaetze.notifyChanged(SitzungPlanwertMerkmal.PepDienst, ConsilBausteinTyp.None);
                return;
        }
    }
}
