/*
 * Single detail value of a Wunddaten entry, holding a group id, an int value and a string value.
 * clone builds a new instance and fills it through copy.
 */
package de.peltevia.vivendimobil.data.classes;

public class WunddatenDetail extends ObjectDB
{
    private static final long serialVersionUID = -6501556947489396639L;

    public Integer WunddatenId = null;

	public int GruppeId = 0;
	public int iValue = 0;
	public String sValue = "";

	@Override
	public WunddatenDetail clone()
	{
		// The fresh instance has default fields, and copy then moves ext_id, ModFlag, WunddatenId
		// and the values into it.
		WunddatenDetail wd = new WunddatenDetail();
		wd.copy( this );
		return wd;
	}

	/**
	 * Does nothing when other is already equal.
	 */
	public void copy( WunddatenDetail other )
 	{
		// Skipping on equality leaves ext_id and ModFlag as they are when the compared fields
		// already match.
		if( equals(other) ) return;

        ext_id = other.ext_id;
 		ModFlag = other.ModFlag;
		GruppeId = other.GruppeId;
		iValue = other.iValue;
		WunddatenId = other.WunddatenId;
		sValue = other.sValue;
 	}
 
	@Override
	public boolean equals( Object obj )
	{
		if( !(obj instanceof WunddatenDetail))
			return false;

		WunddatenDetail wunddetail = (WunddatenDetail)obj;

		// WunddatenId matches when both are null or equal, and it is checked together with
		// GruppeId, iValue and sValue.
		return super.equals(obj) &&
				(WunddatenId == null ? wunddetail.WunddatenId == null : WunddatenId.equals(wunddetail.WunddatenId)) &&
				GruppeId == wunddetail.GruppeId &&
				iValue == wunddetail.iValue &&
				isFieldEqual( sValue, wunddetail.sValue )
				;
	}
	
}
