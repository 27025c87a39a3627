package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;

/**
 * Assigns a client to an area over a start and end date, with room, room phone and a deviating
 * area name, and Gson maps the English JSON keys onto the German fields. compareTo orders
 * assignments by start date, and equals compares area, suffix, area id, dates and client. toString
 * gives only the area name, while toBereichString adds the deviating area as localized text taken
 * from the app context.
 */
public class BereichZuord extends ObjectDB implements Serializable
{
	private static final long	serialVersionUID	= -4020109980305636367L;
	
	@SerializedName("StartDate")
	public MyDateTime			AbDatum;
	
	@SerializedName("EndDate")
	public MyDateTime			BisDatum;
	
	@SerializedName("Room")
	public String				ZimmerNummer;
	
	@SerializedName("RoomPhone")
	public String				ZimmerTelefon;
	
	public String				Bereich			= "";
	public String				AbwBereich		= "";
	
	@SerializedName("ResidentId")
	public int					KlientId		= 0; // Referenz auf Pflegebeduerftigen
	
	@SerializedName("SectionId")
	public int					BereichId		= 0; // Referenz Bereich/Wohnbereich
	
	public String				Zusatz			= "";
	
	public BereichZuord()
	{
		super();
	}
	
	/**
	 * Sets only the area id and name; dates, client and room stay unset.
	 */
	public BereichZuord( int bereichId, String name )
	{
		super();
		this.BereichId = bereichId;
		this.Bereich = name;
	}

	@Override
	public int compareTo( ObjectDB another )
	{
		// Sorts by AbDatum in ascending order. A null start date on the other object puts this one
		// first, even when both are null, and a null on this one puts it last. For example, this
		// 01.03. against other 01.05. gives -1. Equal times and arguments that are not
		// BereichZuord give 0.
		int ii = 0;
		if( another instanceof BereichZuord )
		{
			BereichZuord anotherObject = (BereichZuord) another;
			if( anotherObject.AbDatum == null )
				ii = -1;
			else if( this.AbDatum == null )
				ii = 1;
			else if( anotherObject.AbDatum.afterTime(this.AbDatum) )
				ii = -1;
			else if( anotherObject.AbDatum.beforeTime(this.AbDatum) )
				ii = 1;
		}
		return ii;
	}

	@Override
	public boolean equals(Object other)
	{
		if ( ! ( other instanceof BereichZuord ) ) 
			return false;
		
		BereichZuord otherMyClass = (BereichZuord) other;
		// KlientId is a primitive int and is compared with ==. Room, phone and AbwBereich are left
		// out of the comparison.
		return		super.equals( otherMyClass )
				&&	isFieldEqual(this.Bereich, otherMyClass.Bereich)
				&&	isFieldEqual(this.Zusatz, otherMyClass.Zusatz)
				&&	isFieldEqual(this.BereichId, otherMyClass.BereichId)
				&&	isFieldEqual(this.AbDatum, otherMyClass.AbDatum)
				&&	isFieldEqual(this.BisDatum, otherMyClass.BisDatum)
				&&	this.KlientId == otherMyClass.KlientId
		;
	}
	
	@Override
	public String toString()
	{
		String result = Bereich;
		return result;
	}
	
	public String toBereichString()
	{
		// A non-empty AbwBereich is formatted into the abweichender_bereich string resource and
		// appended after a space, which requires Global.appContext to be set.
		String result = Bereich;
		
		if ( !TextUtils.isEmpty( AbwBereich ) )
			result += " " + Global.appContext.getString(R.string.abweichender_bereich, AbwBereich);

		return result;
	}
	
}
