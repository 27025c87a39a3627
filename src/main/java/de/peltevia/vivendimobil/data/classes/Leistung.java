/*
 * A service catalogue entry built on Zeitraum: its unit, type, price and 0/1 flags, plus links to
 * its parent and child entries. It sorts by Kuerzel without regard to case, and it compares and
 * hashes on a subset of its fields. A set of helpers turns the integer flags into booleans and
 * turns the unit into display text. The links to parent and children are marked with @Expose set
 * to false in both directions, so a Gson instance that honours Expose skips them.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.res.Resources;

import com.google.gson.annotations.Expose;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil5.R;

import java.util.Comparator;

public class Leistung extends Zeitraum implements Comparator<Leistung> {
	private static final long serialVersionUID = -2706578946544598581L;
	
	public static final String KUERZEL_UBK = "UBK";
	
	/**
	 * Codes for the kind of service.
	 */
	public static final int UNBEKANNT = 0, VERORDNET_ONLY = 1, BEAUFTRAGT_ONLY = 2, SITZUNG = 3, SITZUNG_BEWILLIGUNG = 4;
	/**
	 * Codes for Einheit, used by isZeitbasiert and getEinheit.
	 */
	public static final int EINHEIT_ANZAHL = 0, EINHEIT_MINUTE = 1, EINHEIT_STUNDE = 2, EINHEIT_KM = 3, EINHEIT_MONAT = 4;
	
	/**
	 * Integer flags: the helpers below treat only 1 as true, so any other value counts as false.
	 */
	public int ParentId = 0, IstGruppe = 0, IstZuordbar = 0;
	public String Bezeichnung = "", Kuerzel = "", Preis = "", Beschreibung = "";
	public int Einheit = 0;
	public int Zeitwert = 0, LeistTyp = 0, SitzungTyp = 0;
	public int Unterbrechen = 0;
	public int Zeitbasiert = 0;
	public int Periodisch = 0;
	public int MobilErfassen = 1;
	@Deprecated(since = "25.6.0")
	public Boolean PVLeistung = false;
	public String Qualifikation = null;
	public int QualifikationRang = 0;
	public Boolean Aktiviert = true;
	public Integer iQualifikation = null;
	
	public MyArrayList<EinsatzZusatz> Zusaetze = new MyArrayList<>();
	public MyArrayList<LeistungStandards> Standards = new MyArrayList<>();
	
	// für die Leistungshierarchie
	@Expose(serialize = false, deserialize = false)
	public Leistung Parent = null;
	
	@Expose(serialize = false, deserialize = false)
	public MyArrayList<Leistung> ChildGruppen = new MyArrayList<>();
	
	@Expose(serialize = false, deserialize = false)
	public MyArrayList<Leistung> ChildLeistungen = new MyArrayList<>();
	
	/**
	 * Orders entries by Kuerzel, ignoring case. Any instance can serve as the Comparator, and a
	 * null Kuerzel in either entry throws.
	 */
	@Override
	public int compare(Leistung l1, Leistung l2) {
		return l1.Kuerzel.compareToIgnoreCase(l2.Kuerzel);
	}
	
	/**
	 * After the superclass check, compares only the listed fields. Beschreibung, Aktiviert,
	 * IstZuordbar, SitzungTyp, Periodisch, the qualification fields and the lists do not affect
	 * equality.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Leistung)) return false;
		Leistung other = (Leistung) o;
		if (!super.equals(other)) return false;
		if (!isFieldEqual(Bezeichnung, other.Bezeichnung)) return false;
		if (!isFieldEqual(Kuerzel, other.Kuerzel)) return false;
		if (!isFieldEqual(Preis, other.Preis)) return false;
		if (Einheit != other.Einheit) return false;
		if (ParentId != other.ParentId) return false;
		if (IstGruppe != other.IstGruppe) return false;
		if (Zeitwert != other.Zeitwert) return false;
		if (LeistTyp != other.LeistTyp) return false;
		if (!isFieldEqual(Unterbrechen, other.Unterbrechen)) return false;
		if (!isFieldEqual(Zeitbasiert, other.Zeitbasiert)) return false;
		if (!isFieldEqual(MobilErfassen, other.MobilErfassen)) return false;
		if (!isFieldEqual(PVLeistung, other.PVLeistung)) return false;
		return true;
	}
	
	/**
	 * Folds the ids, ModFlag and the same fields compared in equals into one value with the usual
	 * multiply-by-31 step; null fields add 0.
	 */
	@Override
	public int hashCode() {
		int result = externalId != null ? externalId.hashCode() : 0;
		result = 31 * result + (getExtId() != null ? getExtId().hashCode() : 0);
		result = 31 * result + ModFlag;
		result = 31 * result + ParentId;
		result = 31 * result + IstGruppe;
		result = 31 * result + (Bezeichnung != null ? Bezeichnung.hashCode() : 0);
		result = 31 * result + (Kuerzel != null ? Kuerzel.hashCode() : 0);
		result = 31 * result + (Preis != null ? Preis.hashCode() : 0);
		result = 31 * result + Einheit;
		result = 31 * result + Zeitwert;
		result = 31 * result + LeistTyp;
		result = 31 * result + Unterbrechen;
		result = 31 * result + Zeitbasiert;
		result = 31 * result + MobilErfassen;
		result = 31 * result + (PVLeistung != null ? PVLeistung.hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		// Pads Kuerzel with spaces to at least six characters and always adds at least one space.
		// "UBK" becomes "UBK" plus three spaces, and a seven-letter code gets one space, so names
		// line up for short codes.
		StringBuffer sb = new StringBuffer(Kuerzel);
		while (true) {
			sb.append(' ');
			if (sb.length() < 6) continue;
			break;
		}
		StringBuilder result = new StringBuilder(sb.toString()).append(Bezeichnung);
		return result.toString();
	}
	
	public boolean isActive() {
		// A null Aktiviert counts as inactive, which avoids unboxing null.
		return Aktiviert != null && Aktiviert;
	}
	
	public boolean canAssign() {
		return this.isActive() && IstZuordbar == 1;
	}
	
	public boolean canAddToEinsatz() {
		return MobilErfassen == 1;
	}
	
	public boolean isZeitbasiert() {
		// A unit of minutes or hours makes the entry time-based whatever the flag says.
		if (Einheit == EINHEIT_MINUTE || Einheit == EINHEIT_STUNDE) return true;
		return Zeitbasiert == 1;
	}
	
	public boolean isLeistungsgruppe() {
		return IstGruppe == 1;
	}
	
	/**
	 * Counts the ancestors above the direct parent. An entry with no parent, or whose parent has
	 * no parent, gives 0; one with a grandparent at the top gives 1. The loop only ends if the
	 * Parent chain ends.
	 */
	public int getLevel() {
		int lv = 0;
		Leistung l = Parent;
		while (l != null) {
			l = l.Parent;
			if (l != null) lv++;
		}
		return lv;
	}
	public String getEinheit(Resources resources) {
		// The literals 0–4 match the EINHEIT_ constants; 0 (count) shows as the "one-off" text,
		// and any other value gives an empty string.
		if (Einheit == 0) {
			return resources.getString(R.string.einheit_einmalig);
		} else if (Einheit == 1) {
			return resources.getString(R.string.einheit_minute);
		} else if (Einheit == 2) {
			return resources.getString(R.string.einheit_stunde);
		} else if (Einheit == 3) {
			return resources.getString(R.string.einheit_km);
		} else if (Einheit == 4) {
			return resources.getString(R.string.einheit_monat);
		} else {
			return "";
		}
	}
}
