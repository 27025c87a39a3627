/*
 * Contact types for CRM entries, with numeric ids 0 to 7 and labels resolved from string resources
 * once, when the enum is initialized.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum CRMKontaktTypEnum {
    SonstigerTyp(0, R.string.crm_typ_sonstiger),
    Klient(1, R.string.crm_typ_klient),
    Mitarbeiter(2, R.string.crm_typ_mitarbeiter),
    Kontaktperson(3, R.string.crm_typ_kontaktperson),
    Institution(4, R.string.crm_typ_institution),
    Institutionsperson(5, R.string.crm_typ_institution),
    Unbekannt(6, R.string.crm_typ_unbekannt),
    ExternerKontakt(7, R.string.crm_typ_externer_kontakt);

    public int Id;
    String Bezeichnung = "";

    CRMKontaktTypEnum(int Id, int bezeichnungRessource) {
        this.Id = Id;
        // A resource id of 0 or less keeps the empty label; reading a resource needs
        // Global.appContext set before the enum is first used.
        if (bezeichnungRessource > 0) {
            this.Bezeichnung = Global.appContext.getResources().getString(bezeichnungRessource);
        }
    }

    /**
     * Unknown ids, for example 9, fall back to SonstigerTyp rather than to Unbekannt.
     */
    public static CRMKontaktTypEnum getById(int Id) {
        for (CRMKontaktTypEnum kta : CRMKontaktTypEnum.values()) {
            if (kta.Id == Id) return kta;
        }
        return SonstigerTyp;
    }

    @Override
    public String toString() {
        return Bezeichnung;
    }
}
