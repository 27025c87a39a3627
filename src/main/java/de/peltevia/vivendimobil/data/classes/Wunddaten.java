/*
 * Wound measurement for a wound (WundeId) at a date. Area, depth, width and length are stored as
 * strings, together with a unit code, author, detail entries and photos. Entries sort by date and
 * then by external id, and copy pulls another entry's data into this one. The
 * UserReadStateInterface methods hand out author, date, external id and newness under
 * ReadStateType.Wunddaten.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.ArrayList;
import java.util.List;

public class Wunddaten extends ObjectDB implements UserReadStateInterface
{
    private static final long serialVersionUID = -374960798617224032L;

    /**
     * Unit codes stored in Einheit and returned by WundOptionen.getUnit.
     */
    public static final int EINHEIT_CM = 1;
    public static final int EINHEIT_MM = 2;

    public Integer WundeId = null;
	/**
	 * A new entry is dated at the moment it is constructed.
	 */
	public MyDateTime Datum = MyDateTime.getCurrentDateTime();

	public String Flaeche = "";
	public String Tiefe = "";
	public String Breite = "";
	public String Laenge = "";

	public String Bemerkung = "";

	public String Hdz = "";

    public int Einheit = EINHEIT_CM; // mm / cm

    public List<WunddatenDetail> Beschreibung = new ArrayList<>();

	public List<WundFoto> WundFotos = new ArrayList<>();

    /**
     * Earlier Datum sorts first. At equal times the arguments are compared in reverse, other
     * against this, so the larger external id sorts first, with null counting as 0. For example,
     * this 5 and other 9 give compare(9, 5) = 1, so this comes after. A null Datum on other throws
     * NullPointerException.
     */
    @Override
	public int compareTo(ObjectDB obj)
	{
		Wunddaten other = (Wunddaten)obj;
		if (other.Datum.afterTime(Datum)) return -1;
	    else if (other.Datum.beforeTime(Datum)) return 1;
	    else return Integer.compare( other.externalId != null ? other.externalId : 0, externalId != null ? externalId : 0 );
	}

    /**
     * Returns early when equals holds. equals compares only the main fields, so a match there also
     * leaves Beschreibung and WundFotos untouched.
     */
    public void copy( Wunddaten other )
    {
        if( equals( other ) )
            return;

        // Hauptfelder
        this.ModFlag = other.ModFlag;
        this.externalId = other.externalId;
        this.ext_id = other.ext_id;
        // Writes into this entry's own Datum object through setDate instead of taking other's
        // reference.
        this.Datum.setDate( other.Datum );
        this.WundeId = other.WundeId;
        this.Flaeche = other.Flaeche;
        this.Breite = other.Breite;
        this.Laenge = other.Laenge;
        this.Tiefe = other.Tiefe;
        this.Bemerkung = other.Bemerkung;
        this.Einheit = other.Einheit;
        // Detailfelder
        this.Hdz = other.Hdz;

        // Each detail is cloned, so later edits to these details do not reach other's list.
        this.Beschreibung.clear();
        for( WunddatenDetail wundDetail : other.Beschreibung )
        {
            WunddatenDetail detail = wundDetail.clone();
            this.Beschreibung.add( detail );
        }

        // Photos are added as the same objects, so both entries share them.
        this.WundFotos.clear();
        for( WundFoto wundFoto : other.WundFotos )
        {
            this.WundFotos.add( wundFoto );
        }
    }

    /**
     * Compares the main fields on top of ObjectDB equality. Beschreibung and WundFotos are left
     * out.
     */
    @Override
    public boolean equals( Object obj )
	{
		if( !(obj instanceof Wunddaten))
			return false;

		Wunddaten wunddaten = (Wunddaten)obj;

        return super.equals(obj) &&
                (WundeId == null ? wunddaten.WundeId == null : WundeId.equals( wunddaten.WundeId )) &&
                isFieldEqual( Datum, wunddaten.Datum ) &&
                isFieldEqual( Flaeche, wunddaten.Flaeche ) &&
                isFieldEqual( Tiefe, wunddaten.Tiefe ) &&
                isFieldEqual( Breite, wunddaten.Breite ) &&
                isFieldEqual( Laenge, wunddaten.Laenge ) &&
                isFieldEqual( Bemerkung, wunddaten.Bemerkung ) &&
                isFieldEqual( Hdz, wunddaten.Hdz ) &&
                Einheit == wunddaten.Einheit
                ;
	}

    @Override
    public String getHDZ()
    {
        return Hdz;
    }

    @Override
    public MyDateTime getItemDate()
    {
        return Datum;
    }

    @Override
    public Integer getItemExternID()
    {
        return getExtId();
    }

    @Override
    public ReadStateType getReadStateTyp()
    {
        return ReadStateType.Wunddaten;
    }

    @Override
    public boolean isNewDBItem()
    {
        return isNew();
    }
}
