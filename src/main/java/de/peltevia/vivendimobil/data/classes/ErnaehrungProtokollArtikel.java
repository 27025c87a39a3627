/*
 * Models one row of a nutrition protocol: an article with its count, eaten percentage and per-unit
 * nutrient and liquid values, or a header row marked by ArtikelId HEADER_ARTIKEL_ID. Rows are
 * filled from an ErnaehrungVorgabenDetail or a WaWiArtikel, or copied from another row with
 * updateValues. One row can accumulate totals through repeated sumNaehrwerte calls, each of which
 * weights the added row by its Anzahl and Verzehrt.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class ErnaehrungProtokollArtikel extends ObjectDB implements Serializable {
	private static final long serialVersionUID = -9002902843826055943L;

	/**
	 * Marker ArtikelId for header rows. isHeaderArtikel tests for it, and the protocol's liquid
	 * sum and Verzehrt check skip such rows.
	 */
	public  final static int HEADER_ARTIKEL_ID           = -100;
	public  final static int MIN_VALUE_ANZAHL            = 1;
	public  final static int INIT_VALUE_ANZAHL           = 1;

	/**
	 * Verzehrt is a percentage between these bounds; sumNaehrwerte divides by MAX_VALUE_VERZEHRT
	 * to turn it into a factor.
	 */
	public  final static int MIN_VALUE_VERZEHRT          = 0;
	public  final static int INIT_VALUE_VERZEHRT         = 100;
	public  final static int MAX_VALUE_VERZEHRT          = 100;

	public  final static int REIHENFOLGE_SUMME           = -1;

	
	public Integer ArtikelId        = null;
	public Integer EinsatzZusatzId  = null;
	public Long    ZuordnungId      = null;

	/**
	 * Starts at REIHENFOLGE_SUMME (-1), the same value that createHeaderArtikel sets.
	 */
	public int     Reihenfolge      = REIHENFOLGE_SUMME;
	public int     Anzahl           = 1;
	public String  Einheit          = "";
	public String  Bezeichnung      = "";
	public int     Verzehrt         = 100;
	public Integer ProtokollId      = null;

	public int     Kalorien         = 0;
	public int     Protein          = 0;
	public int     Kohlenhydrate    = 0;
	public int     Fett             = 0;
	public int     Broteinheiten    = 0;
	public int     Cholesterin      = 0;
	public int     Ballaststoffe    = 0;
	public int     MengeFluessig    = 0;
	
	public ErnaehrungProtokollArtikel() {
	}
	
	/**
	 * Takes article id, order, count, unit, name and nutrient values from the detail; Verzehrt
	 * keeps its default of 100.
	 */
	public ErnaehrungProtokollArtikel(ErnaehrungVorgabenDetail det) {
		ArtikelId       = det.Artikel;
		Reihenfolge     = det.Reihenfolge;
		Anzahl          = det.Anzahl;
		Einheit         = det.Einheit;
		Bezeichnung     = det.Bezeichnung;

		Kalorien        = det.Kalorien;
		Protein         = det.Protein;
		Kohlenhydrate   = det.Kohlenhydrate;
		Fett            = det.Fett;
		Broteinheiten   = det.Broteinheiten;
		Cholesterin     = det.Cholesterin;
		Ballaststoffe   = det.Ballaststoffe;
		MengeFluessig   = det.MengeFluessig;
	};
	
	/**
	 * Copies only the nutrient and liquid values; ArtikelId, Anzahl, Einheit and Bezeichnung keep
	 * their defaults.
	 */
	public ErnaehrungProtokollArtikel(WaWiArtikel a) {

		Kalorien        = a.Kalorien;
		Protein         = a.Protein;
		Kohlenhydrate   = a.Kohlenhydrate;
		Fett            = a.Fett;
		Broteinheiten   = a.Broteinheiten;
		Cholesterin     = a.Cholesterin;
		Ballaststoffe   = a.Ballaststoffe;
		MengeFluessig   = a.MengeFluessig;
	};

	/**
	 * With a null detail, the header row keeps every nutrient and liquid value at zero.
	 */
	public static ErnaehrungProtokollArtikel createHeaderArtikel(ErnaehrungVorgabenDetail det) {

		ErnaehrungProtokollArtikel a = new ErnaehrungProtokollArtikel();

		a.ArtikelId   = HEADER_ARTIKEL_ID;
		a.Anzahl      = INIT_VALUE_ANZAHL;
		a.Reihenfolge = REIHENFOLGE_SUMME;

		if(det != null) {
			a.Kalorien        = det.Kalorien;
			a.Protein         = det.Protein;
			a.Kohlenhydrate   = det.Kohlenhydrate;
			a.Fett            = det.Fett;
			a.Broteinheiten   = det.Broteinheiten;
			a.Cholesterin     = det.Cholesterin;
			a.Ballaststoffe   = det.Ballaststoffe;
			a.MengeFluessig   = det.MengeFluessig;
		}
		return a;
	}

	/**
	 * Checks only the eight nutrient and liquid fields, not Anzahl or Verzehrt.
	 */
	public boolean containsNegativeValues() {
		return (Kalorien < 0 || Protein < 0 || Kohlenhydrate < 0 || Fett < 0 || Broteinheiten < 0 || Cholesterin < 0 || Ballaststoffe < 0 || MengeFluessig < 0);
	}
	
	/**
	 * Alle Felder gleich, bis auf IDs und SyncStatus
	 * */
	public boolean hasEqualNonIdentityFields(ErnaehrungProtokollArtikel protoArt) {
		
		// Leaves out ArtikelId, ZuordnungId, ProtokollId and EinsatzZusatzId. Einheit and
		// Bezeichnung of this row must be non-null.
		return  (
				Reihenfolge   == protoArt.Reihenfolge && 
				Anzahl        == protoArt.Anzahl &&
				Einheit.equals(protoArt.Einheit) &&
				Bezeichnung.equals(protoArt.Bezeichnung) &&
				Verzehrt      == protoArt.Verzehrt &&
		
				Kalorien        == protoArt.Kalorien &&
				Protein         == protoArt.Protein &&
				Kohlenhydrate   == protoArt.Kohlenhydrate &&
				Fett            == protoArt.Fett &&
				Broteinheiten   == protoArt.Broteinheiten &&
				Cholesterin     == protoArt.Cholesterin &&
				Ballaststoffe   == protoArt.Ballaststoffe &&
				MengeFluessig   == protoArt.MengeFluessig
				);
	}

	/**
	 * Integer.equals compares by value, so any boxed -100 matches; ArtikelId has to be set before
	 * this is called.
	 */
	public boolean isHeaderArtikel() {
		return ArtikelId.equals(HEADER_ARTIKEL_ID);
	}
	
	/**
	 * Addiert Nährwerte und Flüssigkeitsmenge aus newArtikel,
	 * multipliziert mit dessen Anzahl und dem Verzehrt-Faktor in Prozent
	 * */
	public void sumNaehrwerte (ErnaehrungProtokollArtikel newArtikel) {
		// Example: Verzehrt 50 gives a factor of 0.5, so Anzahl 2 and Kalorien 120 add 120*2*0.5 =
		// 120 to Kalorien.
		double faktorVerzehrt = (double)newArtikel.Verzehrt / (double)MAX_VALUE_VERZEHRT;

		// The cast truncates the new running total on every call, so fractions are lost per added
		// row. For example, Protein 3 with Anzahl 1 and Verzehrt 50 adds 1.5, and a total of 0
		// becomes 1.
		MengeFluessig   = (int)((newArtikel.MengeFluessig * newArtikel.Anzahl) * faktorVerzehrt + MengeFluessig);
		Kalorien        = (int)((newArtikel.Kalorien      * newArtikel.Anzahl) * faktorVerzehrt + Kalorien);
		Protein         = (int)((newArtikel.Protein       * newArtikel.Anzahl) * faktorVerzehrt + Protein);
		Fett            = (int)((newArtikel.Fett          * newArtikel.Anzahl) * faktorVerzehrt + Fett);
		Kohlenhydrate   = (int)((newArtikel.Kohlenhydrate * newArtikel.Anzahl) * faktorVerzehrt + Kohlenhydrate);
		Broteinheiten   = (int)((newArtikel.Broteinheiten * newArtikel.Anzahl) * faktorVerzehrt + Broteinheiten);
		Cholesterin     = (int)((newArtikel.Cholesterin   * newArtikel.Anzahl) * faktorVerzehrt + Cholesterin);
		Ballaststoffe   = (int)((newArtikel.Ballaststoffe * newArtikel.Anzahl) * faktorVerzehrt + Ballaststoffe);
	}

	/**
	 * Reihenfolge, ZuordnungId, ProtokollId and EinsatzZusatzId are not copied and keep this row's
	 * values.
	 */
	public void updateValues(ErnaehrungProtokollArtikel newArt) {
		ArtikelId       = newArt.ArtikelId;
		Bezeichnung     = newArt.Bezeichnung;
		Anzahl          = newArt.Anzahl;
		Verzehrt        = newArt.Verzehrt;
		Einheit         = newArt.Einheit;
		Kalorien        = newArt.Kalorien;
		Protein         = newArt.Protein;
		Kohlenhydrate   = newArt.Kohlenhydrate;
		Fett            = newArt.Fett;
		Broteinheiten   = newArt.Broteinheiten;
		Cholesterin     = newArt.Cholesterin;
		Ballaststoffe   = newArt.Ballaststoffe;
		MengeFluessig   = newArt.MengeFluessig;
	}
}
