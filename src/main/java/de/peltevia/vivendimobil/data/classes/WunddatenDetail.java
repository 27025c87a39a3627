package de.peltevia.vivendimobil.data.classes;

public class WunddatenDetail extends ObjectDB
{
    private static final long serialVersionUID = -6501556947489396639L;

    public Integer WunddatenId = null;

	public int GruppeId = 0;
	public int iValue = 0;
	public String sValue = "";

	/**
	 * Builds a fresh instance and fills it through copy.
	 */
	@Override
	public WunddatenDetail clone()
	{
		WunddatenDetail wd = new WunddatenDetail();
		wd.copy( this );
		return wd;
	}

	/**
	 * Does nothing when obj2 is already equal.
	 */
	public void copy( WunddatenDetail obj2 )
 	{
		if( equals(obj2) ) return;

        ext_id = obj2.ext_id;
 		ModFlag = obj2.ModFlag;
		GruppeId = obj2.GruppeId;
		iValue = obj2.iValue;
		WunddatenId = obj2.WunddatenId;
		sValue = obj2.sValue;
 	}
 
	@Override
	public boolean equals( Object obj2 )
	{
		if( !(obj2 instanceof WunddatenDetail))
			return false;

		WunddatenDetail wunddetail = (WunddatenDetail)obj2;

		return super.equals(obj2) &&
				(WunddatenId == null ? wunddetail.WunddatenId == null : WunddatenId.equals(wunddetail.WunddatenId)) &&
				GruppeId == wunddetail.GruppeId &&
				iValue == wunddetail.iValue &&
				isFieldEqual( sValue, wunddetail.sValue )
				;
	}
	
}
