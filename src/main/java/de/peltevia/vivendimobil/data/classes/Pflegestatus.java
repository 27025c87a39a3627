/*
 * Records a client's care status over a period from AbDatum to BisDatum, with Gson names mapping
 * the fields to the wire format, and exposes them through the IVerlauf getters. compareTo orders
 * entries by start date and puts missing start dates last. equals compares every field plus the
 * base class fields.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Pflegestatus extends ObjectDB implements Serializable, IVerlauf
{
	private static final long serialVersionUID = -4526939618165183091L;
	
	public int Pflegestatus1;
	public int Pflegestufe;
	@SerializedName("FromDateTime")
	public MyDateTime AbDatum;
	@SerializedName("ToDateTime")
	public MyDateTime BisDatum;
	/**
	 * Serialized as iPflegebed. Because the field is a primitive, a missing value reads as 0.
	 */
	@SerializedName(value = "iPflegebed")
	public int KlientId;
	public int iTyp;
	public ArrayList<Integer> SonderstatusIds = new ArrayList<Integer>();
	public Integer Pflegeklasse;
	public String Kommentar;
	public Long Sonderstatus;
	public ArrayList<Integer> LeistungsTypIds = new ArrayList<Integer>();
	public Long Leistungstyp;
	public String SonderstatusAsString;
	public String AbwAufenthalt;
	public MyDateTime GemeldetAm;
	public Integer AufenthaltIndex;
	public Integer AufenthaltTyp;
	public Integer bArchiv;

	@Override
	public int compareTo(ObjectDB obj) {
		// Orders ascending by AbDatum. An entry without AbDatum sorts after any entry that has
		// one, two entries without it tie, and an argument that is not a Pflegestatus always gives
		// 0.
		if (obj instanceof Pflegestatus) {
			Pflegestatus other = (Pflegestatus) obj;
			if (other.AbDatum == null)
				return this.AbDatum == null ? 0 : -1;
			if (this.AbDatum == null)
				return 1;

			// Earlier start first: if other starts after this, this entry comes before it (-1);
			// equal times fall through to 0.
			if (other.AbDatum.afterTime(this.AbDatum))
				return -1;
			else {
				if (other.AbDatum.beforeTime(this.AbDatum))
					return 1;
			}
		}
		return 0;
	}
	
    @Override
	public MyDateTime getAbDatum() {
		return AbDatum;
	}

	@Override
	public MyDateTime getBisDatum() {
		return BisDatum;
	}

	@Override
	public int getStatus() {
		return Pflegestatus1;
	}

	@Override
	public Integer getKlientId() {
		return KlientId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Uses getClass, so an instance of a subclass never equals a plain Pflegestatus.
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		Pflegestatus that = (Pflegestatus)o;

		// Primitive fields are compared with !=. Each nullable field counts as equal when both
		// values are null, and otherwise through equals().
		if (KlientId != that.KlientId) return false;
		if (Pflegestufe != that.Pflegestufe) return false;
		if (Pflegestatus1 != that.Pflegestatus1) return false;
		if (iTyp != that.iTyp) return false;
		if (SonderstatusIds != null ? !SonderstatusIds.equals(that.SonderstatusIds) : that.SonderstatusIds != null)
			return false;
		if (LeistungsTypIds != null ? !LeistungsTypIds.equals(that.LeistungsTypIds) : that.LeistungsTypIds != null)
			return false;
		if (AbDatum != null ? !AbDatum.equals(that.AbDatum) : that.AbDatum != null) return false;
		if (BisDatum != null ? !BisDatum.equals(that.BisDatum) : that.BisDatum != null) return false;
		if (Pflegeklasse != null ? !Pflegeklasse.equals(that.Pflegeklasse) : that.Pflegeklasse != null) return false;
		if (Kommentar != null ? !Kommentar.equals(that.Kommentar) : that.Kommentar != null) return false;
		if (Sonderstatus != null ? !Sonderstatus.equals(that.Sonderstatus) : that.Sonderstatus != null) return false;
		if (Leistungstyp != null ? !Leistungstyp.equals(that.Leistungstyp) : that.Leistungstyp != null) return false;
		if (SonderstatusAsString != null ? !SonderstatusAsString.equals(that.SonderstatusAsString) : that.SonderstatusAsString != null)
			return false;
		if (AbwAufenthalt != null ? !AbwAufenthalt.equals(that.AbwAufenthalt) : that.AbwAufenthalt != null)
			return false;
		if (GemeldetAm != null ? !GemeldetAm.equals(that.GemeldetAm) : that.GemeldetAm != null) return false;
		if (AufenthaltIndex != null ? !AufenthaltIndex.equals(that.AufenthaltIndex) : that.AufenthaltIndex != null)
			return false;
		if (AufenthaltTyp != null ? !AufenthaltTyp.equals(that.AufenthaltTyp) : that.AufenthaltTyp != null)
			return false;
		return bArchiv != null ? bArchiv.equals(that.bArchiv) : that.bArchiv == null;
	}
}
