/*
 * A vehicle master record: maker, model, Knz, linked tour and employee, maximum odometer value and
 * the odometer mode of its logbook.
 */
package de.peltevia.vivendimobil.data.classes;

public class Fahrzeug extends ObjectDB {

    private static final long serialVersionUID = -3905349532499388072L;

    public MyDateTime Abschluss = new MyDateTime();
    public String Hersteller = "";
    public String Model = "";
    public String Knz = "";
    public int iTour = 0;
    public int iMitarbeiter = 0;
    public int KMStandMax = 0;
    /**
     * Holds a FahrtenbuchOption id and defaults to the continuous-odometer mode, like
     * Fahrtenbuch.Typ.
     */
    public int iTyp = FahrtenbuchOption.MODE_KM_STAND_FORTLAUFEND.getId();

    /**
     * Abschluss is not part of the comparison; all other fields of this class are, along with the
     * base class equality.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof Fahrzeug))
            return false;

        Fahrzeug compare = (Fahrzeug)o;

        return super.equals(o)
                && this.isFieldEqual(this.Hersteller, compare.Hersteller)
                && this.isFieldEqual(this.Model, compare.Model)
                && this.isFieldEqual(this.Knz, compare.Knz)
                && this.iTour == compare.iTour
                && this.iMitarbeiter == compare.iMitarbeiter
                && this.KMStandMax == compare.KMStandMax
                && this.iTyp == compare.iTyp;
    }

    /**
     * Returns Knz alone, which can be empty because it defaults to "".
     */
    public String toString()
    {
        return this.Knz;
    }

    /**
     * With both fields empty this gives " - ".
     */
    public String getBezeichnung(){
        return this.Hersteller + " - " + this.Model;
    }
}
