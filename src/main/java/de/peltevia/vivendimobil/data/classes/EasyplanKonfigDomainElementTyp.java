/*
 * Pairs each element type code with a string resource for its label. getById scans the values in
 * order and falls back to Domain, so an unknown code is shown as a domain. toString reads the
 * label through Global.appContext on each call, so the text comes from the app's current
 * resources.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum EasyplanKonfigDomainElementTyp {
    Domain(1, R.string.sitzung_edit_ziel_domain),
    Ziel(4, R.string.sitzung_edit_ziele),
    Massnahme(5, R.string.choose_filtered_massnahme_title),
    Medikation(10, R.string.klient_medikamente),
    Gruppenangebot(31, R.string.gruppen_angebot);

    int Id;
    int StringId;

    EasyplanKonfigDomainElementTyp(int nId, int StringId) {
        this.Id = nId;
        this.StringId = StringId;
    }

    /**
     * Example: 31 gives Gruppenangebot, while 2, which is not listed, gives Domain.
     */
    public static EasyplanKonfigDomainElementTyp getById(int id) {
        for (EasyplanKonfigDomainElementTyp typ : EasyplanKonfigDomainElementTyp.values()) {
            if (typ.Id == id)
                return typ;
        }
        return Domain;
    }

    public Integer getId() {
        return Id;
    }

    @Override
    public String toString() {
        return Global.appContext.getString(StringId);
    }
}
