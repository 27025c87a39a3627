/*
 * Holds a cost bearer assigned to a client, extending Zeitraum. It is created empty or from a
 * SucheKostentraeger search result and offers text helpers for lists: the name with an optional
 * suffix, a name and type pair, and the institution code with the address. equals and hashCode use
 * the same field set, so they stay consistent.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import unnamed.PathAndStringHelpers;
import unnamed.VectorPathOps;

public class Kostentraeger extends Zeitraum {
	private static final long serialVersionUID = -6346939018955167304L;

	public Integer KlientId = null;
	public Integer KostentraegerId = null;
	public String Bezeichnung = "";
	public String Zusatz = "";
	public String Traegerart = "";
	public String Anschrift = "";
	public String VersNummer = null;
	public String VersStatus = null;
	public String Bemerkung = "";
	public String InstKnz = "";
	public int ReihenfolgeTraegerArt = 0;
	public Integer TraegerartId = null;
	public String Debitor = "";
	public Adresse Adresse = new Adresse();

	public Kostentraeger() {
	}

	/**
	 * Builds a new assignment for zKlientId and marks it with ModFlag 2. The address is kept only
	 * as two-line text in Anschrift, and only when zKt.Adresse is non-null; the Adresse field
	 * keeps its empty default.
	 */
	public Kostentraeger(SucheKostentraeger zKt, int zKlientId) {
		this.Bezeichnung = zKt.Bezeichnung;
		this.KostentraegerId = zKt.getExtId();
		this.Traegerart = zKt.Traegerart;
		this.Zusatz = zKt.Zusatz;
		this.KlientId = zKlientId;
		this.ModFlag = 2;
		this.InstKnz = zKt.InstKnz;
		this.ReihenfolgeTraegerArt = zKt.Reihenfolge;
		this.TraegerartId = zKt.TraegerartId;
		this.Debitor = zKt.Debitor;

		if (zKt.Adresse != null)
			this.Anschrift = zKt.Adresse.getAdresse2LineString();
	}


	/**
	 * With andZusatz and a non-empty Zusatz the result is Bezeichnung - Zusatz, e.g. Kasse and
	 * Nord give Kasse - Nord; otherwise Bezeichnung alone is returned.
	 */
	public String getBezeichnung(boolean andZusatz) {
		String bezeichnung = this.Bezeichnung;

		if (andZusatz && !TextUtils.isEmpty(this.Zusatz)) {
			StringBuilder builder = PathAndStringHelpers.newBuilderStrings(bezeichnung, " - ");
			builder.append(this.Zusatz);
			bezeichnung = builder.toString();
		}

		return bezeichnung;
	}

	@Override
	public String toString() {
		return this.Bezeichnung + "\n" + this.Traegerart;
	}

	/**
	 * Builds up to two lines: the localized InstKnz label with its value, then Anschrift. The
	 * newline is added only when both parts exist, e.g. InstKnz 123 plus an address give <label>:
	 * 123\n<address>; if both are empty the result is an empty string.
	 */
	public String getKennzeichenMitAdresse() {
		String additionalInfo = "";

		if (!TextUtils.isEmpty(this.InstKnz))
			additionalInfo = Global.appContext.getString(R.string.kostentraeger_details_instknz)
					+ ": " + this.InstKnz;

		if (!TextUtils.isEmpty(this.InstKnz) && !TextUtils.isEmpty(this.Anschrift))
			additionalInfo += "\n";

		if (!TextUtils.isEmpty(this.Anschrift))
			additionalInfo = PathAndStringHelpers.newBuilder(additionalInfo).append(this.Anschrift)
					.toString();

		return additionalInfo;
	}

	/**
	 * Requires the exact same class and equal superclass state, then compares every field except
	 * Adresse, two nulls counting as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		Kostentraeger that = (Kostentraeger) o;

		if (ReihenfolgeTraegerArt != that.ReihenfolgeTraegerArt) return false;
		if (KlientId != null ? !KlientId.equals(that.KlientId) : that.KlientId != null)
			return false;
		if (KostentraegerId != null ? !KostentraegerId.equals(that.KostentraegerId) : that.KostentraegerId != null)
			return false;
		if (Bezeichnung != null ? !Bezeichnung.equals(that.Bezeichnung) : that.Bezeichnung != null)
			return false;
		if (Zusatz != null ? !Zusatz.equals(that.Zusatz) : that.Zusatz != null) return false;
		if (Traegerart != null ? !Traegerart.equals(that.Traegerart) : that.Traegerart != null)
			return false;
		if (Anschrift != null ? !Anschrift.equals(that.Anschrift) : that.Anschrift != null)
			return false;
		if (VersNummer != null ? !VersNummer.equals(that.VersNummer) : that.VersNummer != null)
			return false;
		if (VersStatus != null ? !VersStatus.equals(that.VersStatus) : that.VersStatus != null)
			return false;
		if (Bemerkung != null ? !Bemerkung.equals(that.Bemerkung) : that.Bemerkung != null)
			return false;
		if (InstKnz != null ? !InstKnz.equals(that.InstKnz) : that.InstKnz != null)
			return false;
		if (Debitor != null ? !Debitor.equals(that.Debitor) : that.Debitor != null)
			return false;
		return TraegerartId != null ? TraegerartId.equals(that.TraegerartId) : that.TraegerartId == null;
	}

	/**
	 * Folds the same fields as equals with the usual multiplier 31; superclass state and Adresse
	 * are left out, so objects that are equal still hash alike.
	 */
	@Override
	public int hashCode() {
		int result = KlientId != null ? KlientId.hashCode() : 0;
		result = 31 * result + (KostentraegerId != null ? KostentraegerId.hashCode() : 0);
		result = 31 * result + (Bezeichnung != null ? Bezeichnung.hashCode() : 0);
		result = 31 * result + (Zusatz != null ? Zusatz.hashCode() : 0);
		result = 31 * result + (Traegerart != null ? Traegerart.hashCode() : 0);
		result = 31 * result + (Anschrift != null ? Anschrift.hashCode() : 0);
		result = 31 * result + (VersNummer != null ? VersNummer.hashCode() : 0);
		result = 31 * result + (VersStatus != null ? VersStatus.hashCode() : 0);
		result = 31 * result + (Bemerkung != null ? Bemerkung.hashCode() : 0);
		result = 31 * result + (InstKnz != null ? InstKnz.hashCode() : 0);
		result = 31 * result + ReihenfolgeTraegerArt;
		result = 31 * result + (TraegerartId != null ? TraegerartId.hashCode() : 0);
		result = 31 * result + (Debitor != null ? Debitor.hashCode() : 0);
		return result;
	}
}
