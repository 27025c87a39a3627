/*
 * Maps numeric ids to the default role of a category: client, area, or as-needed medication with
 * or without the compulsory variant. It can read that id from position 0 of the GlobalInit
 * InitCont2 data, and every unknown value becomes Notvalid. The type is marked deprecated.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.AppHelper;
import unnamed.PathAndStringHelpers;

@Deprecated
public enum KategorieStandardFuer {
    /**
     * Notvalid (-1) is the fallback value. No constant uses id 1 or 3.
     */
    Notvalid(-1),
    Klient(2),
    Bereich(4),
    BedarfsMedikation(5),
    BedarfsMedikationPflicht(6);

    public int Id;

    KategorieStandardFuer(int id) {
        Id = id;
    }

    /**
     * Does a linear search over the constants; ids without a constant, such as 1 or 3, give
     * Notvalid.
     */
    public static KategorieStandardFuer getById(int id) {
        for (KategorieStandardFuer value : KategorieStandardFuer.values()) {
            if (value.Id == id) {
                return value;
            }
        }

        return KategorieStandardFuer.Notvalid;
    }

    /**
     * @return Kategorie aus den Initdaten (Default = Notvalid)
     */
    public static KategorieStandardFuer getByKategorie(GlobalInit initObject) {
        KategorieStandardFuer value = KategorieStandardFuer.Notvalid;

        if (initObject != null) {
            String entryStr = initObject.getInitCont2AtPos(0);

            int entry = AppHelper.parseIntOr(Notvalid.Id, entryStr);
            value = KategorieStandardFuer.getById(entry);
        }

        return value;
    }

    /**
     * Returns the numeric Id as text, for example "-1" for Notvalid, not the constant's name.
     */
    @Override
    public String toString() {
        return PathAndStringHelpers.appendIntString(new StringBuilder(), "", Id);
    }
}
