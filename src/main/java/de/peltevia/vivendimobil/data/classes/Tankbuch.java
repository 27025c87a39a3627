/*
 * Holds one fuel-log entry as an ObjectDB record: vehicle, employee, litres, odometer reading,
 * amount, date, receipt number, remark and station. compare orders entries by Datum with the
 * newest first. copy takes another entry's values field by field, equals checks the superclass
 * state plus the entry fields, and getString flattens an entry into one þ-delimited line.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.TextFormatUtils;

public class Tankbuch extends ObjectDB {
    private static final long serialVersionUID = -4705652829515708703L;

    public Integer FahrzeugId = null;

    public Integer MitarbeiterId = null;

    public String Liter = "";

    public int KMStand = 0;

    public String Betrag = "";

    public MyDateTime Datum = new MyDateTime();

    public String Belegnr = "";

    public String Bemerkung = "";

    public String Tankstelle = "";

    /**
     * Returns 1 when b2 is later than b1 and -1 when it is earlier, so a sort using it puts the
     * newest Datum first; both arguments must be Tankbuch, or the casts throw ClassCastException.
     */
    public int compare(ObjectDB b1, ObjectDB b2) {
        Tankbuch t1 = (Tankbuch) b1;
        Tankbuch t2 = (Tankbuch) b2;
        if (t2.Datum.afterTime(t1.Datum)) {
            return 1;
        }
        if (t2.Datum.beforeTime(t1.Datum)) {
            return -1;
        }
        return 0;
    }

    /**
     * Returns early when the two entries already compare equal. The Datum reference is kept, and
     * only its value is set from data.Datum, so other holders of this entry's MyDateTime see the
     * new date.
     */
    public void copy(Tankbuch data) {
        if (equals(data)) {
            return;
        }

        this.ext_id = data.ext_id;
        this.Datum.setDate(data.Datum);
        this.Belegnr = data.Belegnr;
        this.Bemerkung = data.Bemerkung;
        this.Betrag = data.Betrag;
        this.MitarbeiterId = data.MitarbeiterId;
        this.FahrzeugId = data.FahrzeugId;
        this.KMStand = data.KMStand;
        this.Liter = data.Liter;
        this.Tankstelle = data.Tankstelle;
        this.ModFlag = data.ModFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Tankbuch)) {
            return false;
        }

        Tankbuch tankbuch = (Tankbuch) o;

        return super.equals(o)
                && isFieldEqual(this.Belegnr, tankbuch.Belegnr)
                && isFieldEqual(this.Bemerkung, tankbuch.Bemerkung)
                && isFieldEqual(this.Betrag, tankbuch.Betrag)
                && isFieldEqual(this.Datum, tankbuch.Datum)
                && isFieldEqual(this.FahrzeugId, tankbuch.FahrzeugId)
                && isFieldEqual(this.MitarbeiterId, tankbuch.MitarbeiterId)
                && this.KMStand == tankbuch.KMStand
                && isFieldEqual(this.Liter, tankbuch.Liter)
                && isFieldEqual(this.Tankstelle, tankbuch.Tankstelle);
    }

    /**
     * The field order is the line layout: ModFlag, FahrzeugId, MitarbeiterId, formatted Datum,
     * Tankstelle, Belegnr, Liter, Betrag, KMStand, Bemerkung, each followed by þ, so the line ends
     * in þ. Line breaks in Bemerkung become the literal text \r\n so the record stays on one line,
     * and null ids print as "null".
     */
    public String getString() {
        String retValue = ModFlag + "þ" + FahrzeugId + "þ" + MitarbeiterId + "þ" + TextFormatUtils.formatDate(Datum) + "þ" +
                Tankstelle + "þ" + Belegnr + "þ" + Liter + "þ" + Betrag + "þ" + KMStand + "þ" +
                Bemerkung.replace("\r\n", "\\r\\n") + "þ";
        return retValue;
    }
}
