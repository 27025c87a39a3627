/*
 * Lists medication types, each with a numeric id and a label resource. Unknown ids map to None.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.common.Global;

public enum MedikamentTyp {
    None(0, -1),
    DauerMedikation(1, -1),
    BedarfsMedikation(2, -1),
    EigenMedikation(4, -1),
    AkutMediaktion(8, -1),
    ScannedMedikation(10, -1);

    public int Id;
    int stringId;

    private MedikamentTyp(int id, int stringId) {
        this.Id = id;
        this.stringId = stringId;
    }

    public static MedikamentTyp getById(int id) {
        for (MedikamentTyp m : MedikamentTyp.values()) {
            if (m.Id == id) {
                return m;
            }
        }
        return None;
    }

    @Override
    public String toString() {
        String result = "";
        // Every constant has stringId -1, so the label is empty.
        if (stringId != -1) result = Global.appContext.getString(stringId);
        return result;
    }
}
