/*
 * Lists the ways a medication can be divided, each with a numeric id and a string resource id for
 * its label; id 5 is not used.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.common.Global;

public enum MedikamentTeilbarkeit {

    KeineAngabe(0, -1),
    NichtTeilbar(1, -1),
    Halbierbar(2, -1),
    Drittelbar(3, -1),
    Viertelbar(4, -1),
    Sechstelbar(6, -1),
    WeitereInfos(7, -1);

    int id;
    int stringId;

    private MedikamentTeilbarkeit(int id, int stringId) {
        this.id = id;
        this.stringId = stringId;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        // A resource id of -1 yields an empty label, and every constant here has -1.
        String result = "";
        if (stringId != -1)
            result = Global.appContext.getString(stringId);
        return result;
    }

    public static MedikamentTeilbarkeit getById(int teilbarkeit) {
        for (MedikamentTeilbarkeit m : MedikamentTeilbarkeit.values()) {
            if (m.getId() == teilbarkeit)
                return m;
        }
        // Unknown ids map to KeineAngabe.
        return KeineAngabe;
    }
}
