/*
 * A Zeitraum entry with type, client id, text and initials.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class Besonderes extends Zeitraum
{
	private static final long	serialVersionUID	= 5762050731053696595L;
	@SerializedName("Type")
	public int					Typ;
	@SerializedName("PflegeBedId")
	public int					KlientId;
	public String				Eintrag;
	public String				Hdz;

	public boolean isBegrenzt()
	{
		// True only when neither the start date nor the end date reports isDateEmpty; an open end
		// makes it false.
		return !this.AbDatum.isDateEmpty() && !this.BisDatum.isDateEmpty();
	}
}
