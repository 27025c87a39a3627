/*
 * Relation kinds of a CRM contact, each with a fixed numeric id and a label; getById falls back to
 * Klient for unknown ids.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum CRMKontaktBezugArt {
    Klient(0, R.string.crm_bezugsart_klient),
    Mitarbeiter(1, R.string.crm_bezugsart_mitarbeiter),
    Bereich(2, R.string.crm_bezugsart_bereich),
    Kontakt(3, R.string.crm_bezugsart_kontakt),
    /**
     * The ids are not contiguous: Bewerber uses 20.
     */
    Bewerber(20, R.string.crm_bezugsart_bewerber);

    public int Id;
    String Bezeichnung = "";

    CRMKontaktBezugArt(int Id, int bezeichnungRessource) {
        this.Id = Id;
        // Labels are read once when the enum initializes, so Global.appContext must exist then,
        // and later locale changes do not reach them.
        if (bezeichnungRessource > 0) {
            this.Bezeichnung = Global.appContext.getResources().getString(bezeichnungRessource);
        }
    }

    public static CRMKontaktBezugArt getById(int Id) {
        for (CRMKontaktBezugArt kba : CRMKontaktBezugArt.values()) {
            if (kba.Id == Id) return kba;
        }
        return Klient;
    }

    @Override
    public String toString() {
        return Bezeichnung;
    }
}
