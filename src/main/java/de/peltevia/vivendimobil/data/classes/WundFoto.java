/*
 * Wound photo linked to a Wunddaten entry through WunddatenId, with author code and system time.
 * The image is held as an encoded string with a checksum. WundFotoId, Picture and
 * isFromWoundAnalysis carry @Expose with serialize and deserialize false. Photos sort by
 * Systemzeit, and toString shows the time followed by Hdz in parentheses.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.Expose;

import java.text.SimpleDateFormat;

import unnamed.PathAndStringHelpers;

public class WundFoto extends ObjectDB
{
    private static final long serialVersionUID = -6528155867935656372L;

	public class WD_FOTO_BILD
	{
		public Integer Z_FO = null;
		public String Bild = null;

	}

	public Integer WunddatenId = null;

	public String Hdz = "";

	public MyDateTime Systemzeit = null;
	public String BildPruefSumme = "";

	public String BildEncodedAsString = null;
	@Expose(deserialize = false, serialize = false)
	public Integer WundFotoId = null;
	@Expose(deserialize = false, serialize = false)
	public byte[] Picture = null;
	@Expose(deserialize = false, serialize = false)
	public transient boolean isFromWoundAnalysis = false;

	public WD_FOTO_BILD WD_FOTO_BILD = null;

    /**
     * Orders by Systemzeit ascending. If either time is null, or both are equal, the result is 0.
     * A non-WundFoto argument fails the cast.
     */
    @Override
	public int compareTo(ObjectDB obj)
	{
		WundFoto wundfoto = (WundFoto)obj;
		if( Systemzeit != null && wundfoto.Systemzeit != null )
		{
			if (wundfoto.Systemzeit.afterTime(Systemzeit))
			{
				return -1;
			}
			else if (wundfoto.Systemzeit.beforeTime(Systemzeit))
			{
				return 1;
			}
		}
		return 0;    
	}

    /**
     * Adds Hdz and WunddatenId (null matches only null) to ObjectDB equality. Time and image data
     * are not compared.
     */
    @Override
    public boolean equals( Object obj )
	{
		if( !(obj instanceof WundFoto))
			return false;

		WundFoto wundfoto = (WundFoto)obj;

		return super.equals( obj ) &&
                isFieldEqual( Hdz, wundfoto.Hdz ) &&
                (WunddatenId == null ? wundfoto.WunddatenId == null : WunddatenId.equals( wundfoto.WunddatenId ));

	}

	@Override
	public String toString()
	{
        // Stays "" when Systemzeit is null or empty, so the text then begins with " (".
        String dateStr = "";
		if( Systemzeit != null )
		{
			SimpleDateFormat dateFormatter = new SimpleDateFormat("dd.MM. HH:mm");
			if (!MyDateTime.isNullOrEmpty(Systemzeit))
            {
                dateStr = Systemzeit.toFormat(dateFormatter);
            }
		}

        StringBuilder sb = PathAndStringHelpers.newBuilderStrings( dateStr, " (" );
		return PathAndStringHelpers.appendTwoStrings( sb, Hdz, ")" );
	}




}
