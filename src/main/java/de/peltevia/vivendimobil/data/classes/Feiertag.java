/*
 * A named holiday on a given date.
 */
package de.peltevia.vivendimobil.data.classes;

public class Feiertag extends ObjectDB {

    private static final long serialVersionUID = 8292143342130512578L;

    public String Bezeichnung = "";
    public MyDateTime Datum = new MyDateTime();

    /**
     * Equal when the base fields, the name and the date all match.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof Feiertag))
            return false;

        Feiertag compare = (Feiertag)o;

        return super.equals(o)
                && this.isFieldEqual(this.Bezeichnung, compare.Bezeichnung)
                && this.isFieldEqual(this.Datum, compare.Datum);
    }

    public String toString()
    {
        return this.Bezeichnung;
    }
}
