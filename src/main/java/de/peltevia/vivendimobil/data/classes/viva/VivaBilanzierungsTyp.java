/*
 * Two Viva balance kinds, each taking its id from the Id of the matching BilanzierungTyp constant.
 */
package de.peltevia.vivendimobil.data.classes.viva;

import de.peltevia.vivendimobil.data.classes.BilanzierungTyp;

public enum VivaBilanzierungsTyp {
    Einfuhr(BilanzierungTyp.EINFUHR.Id),
    Ausfuhr(BilanzierungTyp.AUSFUHR.Id)
    ;

    public final int id;

    VivaBilanzierungsTyp(int id) {
        this.id = id;
    }
}
