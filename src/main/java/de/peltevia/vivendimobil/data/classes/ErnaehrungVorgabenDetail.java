/*
 * Holds one line of a diet specification as plain public fields. The detail-based constructor of
 * ErnaehrungProtokollArtikel reads Artikel, Reihenfolge, Anzahl, Einheit, Bezeichnung and the
 * liquid and nutrient values. createHeaderArtikel reads only the nutrient and liquid values.
 */
package de.peltevia.vivendimobil.data.classes;

public class ErnaehrungVorgabenDetail extends ObjectDB {
	
	public  Integer                      ErnaehrungVorgabeId = null;
	/**
	 * Copied into ErnaehrungProtokollArtikel.ArtikelId by the detail-based constructor.
	 */
	public  Integer                      Artikel             = null;
	public  Integer                      Gebinde             = null;
	/**
	 * Defaults to -1, which is below ErnaehrungProtokollArtikel.MIN_VALUE_ANZAHL. The detail-based
	 * constructor copies it unchanged, so it must be set before a row is built from this detail.
	 */
	public  int                          Anzahl              = -1;
	public  String                       Einheit             = "";
	public  String                       Bezeichnung         = "";
	public  int                          MengeFluessig       = 0;
	public  int                          Wert1               = -1;
	public  int                          Wert2               = -1;
	public  int                          Wert3               = -1;
	public  int                          Wert4               = -1;
	public  int                          Wert5               = -1;
	public  int                          Kennzeichen1        = -1;
	public  int                          Kennzeichen2        = -1;
	public  int                          Kennzeichen3        = -1;
	/**
	 * Copied into the protocol row's Reihenfolge; the default -1 equals
	 * ErnaehrungProtokollArtikel.REIHENFOLGE_SUMME.
	 */
	public  int                          Reihenfolge         = -1;
	public  String                       Zusatz1             = "";
	public  String                       Zusatz2             = "";
	public  String                       Zusatz3             = "";
	public  String                       Zusatz4             = "";
	public  String                       Zusatz5             = "";
	public  String                       Hinweis1            = "";
	public  String                       Hinweis2            = "";
	public  String                       Hinweis3            = "";
	public  String                       Hinweis4            = "";
	public  String                       Hinweis5            = "";
	
	/**
	 * Nutrient values default to 0, so an unset detail contributes nothing when copied into a row.
	 */
	public  int                          Kalorien            = 0;
	public  int                          Broteinheiten       = 0;
	public  int                          Protein             = 0;
	public  int                          Fett                = 0;
	public  int                          Kohlenhydrate       = 0;
	public  int                          Cholesterin         = 0;
	public  int                          Ballaststoffe       = 0;
	
	public ErnaehrungVorgabenDetail() {
	}
}
