/*
 * Per-service line of a signature, holding quantity, duration, start date and the LzDetails
 * beneath it. It is linked to its Sign through SignId.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.data.MyArrayList;

public class SignDetail extends ObjectDB
{
	private static final long serialVersionUID = 2627865925188458929L;

	public Integer SignId = null;

	public Integer LeistungId = null;

	public int Anzahl = 0;

	public int Dauer = 0;

	public MyDateTime AbDatum = new MyDateTime();

	public MyArrayList<SignLzDetail> LzDetails = new MyArrayList<>();
	
	public SignDetail()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		// After the ObjectDB check, equality covers Anzahl, Dauer, SignId, LeistungId and AbDatum;
		// LzDetails is not compared.
		SignDetail that = (SignDetail) o;

		if (Anzahl != that.Anzahl)
			return false;
		if (Dauer != that.Dauer)
			return false;
		if (SignId != null ? !SignId.equals(that.SignId) : that.SignId != null)
			return false;
		if (LeistungId != null ? !LeistungId.equals(that.LeistungId) : that.LeistungId != null)
			return false;
		return AbDatum != null ? AbDatum.equals(that.AbDatum) : that.AbDatum == null;
	}
}
