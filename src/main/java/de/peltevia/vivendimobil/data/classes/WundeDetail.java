/*
 * Detail entry of a Wunde, with a group id, an int value and a string value. The static factories
 * build free-text entries with iValue -1 and ModFlag 2 for the influencing-factor and restriction
 * groups. The Is checks recognize such entries from iValue and a literal group id.
 */
package de.peltevia.vivendimobil.data.classes;

public class WundeDetail extends ObjectDB
{
    private static final long serialVersionUID = 4395476920799047710L;
    public Integer WundeId = null;
	public Integer GruppeId = null;
	public int iValue = 0;
	public String sValue = "";

	/**
	 * Takes GruppeId from GlobalInitType.EINFLUSSFAKTOR and stores text in sValue, with iValue -1
	 * marking the entry as free text.
	 */
	public static WundeDetail GetSonstigeEinflussfaktoren( String text, Integer wundeId )
	{
		WundeDetail wundeDetail = new WundeDetail();
		wundeDetail.sValue = text;
		wundeDetail.WundeId = wundeId;
		wundeDetail.iValue = -1;
        wundeDetail.GruppeId = GlobalInit.GlobalInitType.EINFLUSSFAKTOR.id;
        wundeDetail.ModFlag = 2;
		return wundeDetail;
	}

	/**
	 * Same build as the influencing-factor factory, but for the EINSCHRAENKUNG group.
	 */
	public static WundeDetail GetSonstigeEinschraenkungen( String text, Integer wundeId )
	{
		WundeDetail wundeDetail = new WundeDetail();
		wundeDetail.sValue = text;
		wundeDetail.WundeId = wundeId;
		wundeDetail.iValue = -1;
        wundeDetail.GruppeId = GlobalInit.GlobalInitType.EINSCHRAENKUNG.id;
        wundeDetail.ModFlag = 2;
        return wundeDetail;
    }

	/**
	 * True only when iValue is -1 and GruppeId is 206. When iValue is -1, a null GruppeId throws
	 * NullPointerException on unboxing.
	 */
	public static boolean IsSonstigeEinflussfaktoren( WundeDetail wundeDetail )
	{
		return wundeDetail.iValue == -1 && wundeDetail.GruppeId == 206;
	}

	/**
	 * True only when iValue is -1 and GruppeId is 205, with the same unboxing rule for a null
	 * GruppeId.
	 */
	public static boolean IsSonstigeEinschraenkungen( WundeDetail wundeDetail )
	{
		return wundeDetail.iValue == -1 && wundeDetail.GruppeId == 205;
	}

	@Override
	public boolean equals( Object obj )
	{
		if( !(obj instanceof WundeDetail))
			return false;

		WundeDetail wundedetail = (WundeDetail)obj;

		// WundeId and GruppeId match when both are null or equal, and they are checked together
		// with iValue and sValue on top of ObjectDB equality.
		return super.equals(obj) &&
                (WundeId == null ? wundedetail.WundeId == null : WundeId.equals(wundedetail.WundeId)) &&
                (GruppeId == null ? wundedetail.GruppeId == null : GruppeId.equals(wundedetail.GruppeId)) &&
                iValue == wundedetail.iValue &&
                isFieldEqual( sValue, wundedetail.sValue );
	}
	
}
