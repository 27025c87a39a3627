/*
 * Single service-assignment entry under a SignDetail, built from an Einsatz and one of its
 * EinsatzItem lines. Entries sort newest first by Datum.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.Expose;

import java.util.Comparator;
import java.util.Objects;

public class SignLzDetail extends ObjectDB implements Comparator<SignLzDetail>
{
	private static final long serialVersionUID = 3539299317177907156L;

	@Expose(serialize = false, deserialize = false)
	public Integer SignDetailId;

	public int UnterschriftId;

	public MyDateTime Datum = new MyDateTime();

	public Integer LeistZuordId;

	public int Anzahl;

	public int IstDauer;

	public Integer MitarbeiterId;

	public Integer SitzungId;

	public SignLzDetail()
	{
	}

	public SignLzDetail(Einsatz einsatz, EinsatzItem item)
	{
		// If either argument is null, every field keeps its default, and Datum stays a fresh
		// MyDateTime.
		if (einsatz != null && item != null)
		{
			LeistZuordId = null;
			// Wraps the assignment start in a new MyDateTime object.
			Datum = new MyDateTime(einsatz.AbDatum);
			Anzahl = item.Anzahl;
			IstDauer = item.getDauer();
			MitarbeiterId = einsatz.MitarbeiterId;
		}
	}

	/**
	 * Sorts descending by Datum: sd1 earlier than sd2 returns 1, so later dates come first.
	 */
	@Override
	public int compare(SignLzDetail sd1, SignLzDetail sd2)
	{
		// lhs.Datum < rhs.Datum ==> 1 (neuere zuerst)
		if (sd2.Datum.afterTime(sd1.Datum))
		{
			return 1;
		}
		// lhs.Datum > rhs.Datum ==> -1
		if (sd2.Datum.beforeTime(sd1.Datum))
		{
			return -1;
		}
		return 0;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o instanceof SignLzDetail)
		{
			SignLzDetail other = (SignLzDetail) o;

			// UnterschriftId and SitzungId are not part of equality.
			return super.equals(o)&&
					Objects.equals(this.LeistZuordId,other.LeistZuordId) &&
					Objects.equals(this.Datum, other.Datum) &&
					this.Anzahl == other.Anzahl &&
					this.IstDauer == other.IstDauer &&
					Objects.equals(this.MitarbeiterId, other.MitarbeiterId) &&
					Objects.equals(this.SignDetailId, other.SignDetailId);
		}
		else
		{
			return false;
		}
	}
}
