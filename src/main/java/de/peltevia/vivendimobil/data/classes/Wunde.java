/*
 * Wound record for a client over a time range from Zeitraum. It holds type codes, three Boolean
 * flags, remarks, author codes, body-location ids, and two WundeDetail lists for influencing
 * factors and restrictions. Wounds sort by start date, and a wound counts as closed once BisDatum
 * holds a non-empty date.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.ArrayList;

public class Wunde extends Zeitraum
{
    private static final long serialVersionUID = -686123986139122694L;

    public Integer KlientId = null;
	public int Wundart = 0; //Wundart
	public int Erworben = 0;

	public Boolean Chronisch;

    public Boolean Rezidiv;

    public Boolean Ungueltig;

	public String Bemerkung = "";
    public String AbschlussBem = "";

    public String Hdz = "";
    public String AbschlussHdz = "";
    public String HdzLetzteMod = "";

    public ArrayList<Integer> Koerperstellen = new ArrayList<>();
    public ArrayList<WundeDetail> Einflussfaktoren = new ArrayList<>();
    public ArrayList<WundeDetail> Einschraenkungen = new ArrayList<>();


	/**
	 * Sets the flags to false instead of leaving them null and clears BisDatum. A new wound
	 * therefore starts open, and isAbgeschlossen gives false.
	 */
	public Wunde()
	{
		Chronisch = false;
		Rezidiv = false;
		Ungueltig = false;
		BisDatum = null;
	}

    /**
     * Earlier AbDatum sorts first, and equal start dates give 0. w.AbDatum must not be null,
     * because its methods are called.
     */
    @Override
    public int compareTo(ObjectDB obj)
    {
        Wunde w = (Wunde)obj;

        if( w.AbDatum.afterTime( AbDatum ) )
            return -1;
        else if( w.AbDatum.beforeTime( AbDatum ) )
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Koerperstellen is compared through isFieldEqual, while the Einflussfaktoren and
     * Einschraenkungen lists are not compared.
     */
    @Override
    public boolean equals( Object obj )
    {
        if( !(obj instanceof Wunde))
            return false;

        Wunde wunde = (Wunde)obj;

        return super.equals(obj) &&
                (KlientId == null ? wunde.KlientId == null : KlientId.equals( wunde.KlientId )) &&
                Wundart == wunde.Wundart &&
                Erworben == wunde.Erworben &&
                Chronisch == wunde.Chronisch &&
                Rezidiv == wunde.Rezidiv &&
                Ungueltig == wunde.Ungueltig &&
                isFieldEqual( Bemerkung, wunde.Bemerkung ) &&
                isFieldEqual( AbschlussBem, wunde.AbschlussBem ) &&
                isFieldEqual( Hdz, wunde.Hdz ) &&
                isFieldEqual( AbschlussHdz, wunde.AbschlussHdz ) &&
                isFieldEqual( HdzLetzteMod, wunde.HdzLetzteMod ) &&
                isFieldEqual( Koerperstellen, wunde.Koerperstellen );
    }

    /**
     * True only when BisDatum is neither null nor empty.
     */
    public boolean isAbgeschlossen()
    {
        return !MyDateTime.isNullOrEmpty(BisDatum);
    }


}
