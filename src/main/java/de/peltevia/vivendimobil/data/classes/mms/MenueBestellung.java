/*
 * Menu order record holding count, article, service and client references, a note, order and entry
 * dates, status and source. Equality is checked field by field.
 */
package de.peltevia.vivendimobil.data.classes.mms;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class MenueBestellung extends ObjectDB {

    private static final long serialVersionUID = 1564882383613257420L;

    public int Anzahl = 0;
    public Integer ArtikelId = null;
    public Integer LeistungId = null;
    public Integer KlientId = null;
    public String Bemerkung = "";
    public MyDateTime Datum = new MyDateTime();
    public MyDateTime ErfasstDatum = null;
    /**
     * Stores the numeric id of a MenueBestellungStatus, starting at KeinStatus (0);
     * MenueBestellungStatus.getById turns it back into a constant.
     */
    public int Status = MenueBestellungStatus.KeinStatus.getId();
    public int Quelle = 0;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MenueBestellung)) {
            return false;
        }
        MenueBestellung other = (MenueBestellung) obj;
        // Equal only to another MenueBestellung whose ObjectDB part is equal and whose nine fields
        // all pass isFieldEqual. A new field must be added here as well, or it is ignored when
        // comparing.
        return (super.equals(obj)
                && isFieldEqual(Anzahl, other.Anzahl)
                && isFieldEqual(ArtikelId, other.ArtikelId)
                && isFieldEqual(LeistungId, other.LeistungId)
                && isFieldEqual(KlientId, other.KlientId)
                && isFieldEqual(Bemerkung, other.Bemerkung)
                && isFieldEqual(Datum, other.Datum)
                && isFieldEqual(ErfasstDatum, other.ErfasstDatum)
                && isFieldEqual(Status, other.Status)
                && isFieldEqual(Quelle, other.Quelle));
    }
}
