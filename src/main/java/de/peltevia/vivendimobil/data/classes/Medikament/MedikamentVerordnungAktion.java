/*
 * Holds one recorded action on a medication order: its HDZ and date, the kind of change as a
 * MedikamentVerordnungAenderung id (Neu by default), a LetztMaligAm date, and the ids of the order
 * and of its follow-up order.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class MedikamentVerordnungAktion extends ObjectDB {

    private static final long serialVersionUID = -1033970641898330117L;
    public String HDZ = "";

    public MyDateTime Datum = new MyDateTime();
    public int AenderungType = MedikamentVerordnungAenderung.Neu.Id;

    public MyDateTime LetztMaligAm = new MyDateTime();

    public Integer MediVerordId = null;
    public Integer FolgeMediVerordId = null;
}
