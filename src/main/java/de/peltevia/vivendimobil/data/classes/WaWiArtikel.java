/*
 * Article record with a validity range, liquid amount, units and nutrition values. Its toString
 * gives Bezeichnung, so lists show the name.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class WaWiArtikel extends ObjectDB
{
	public Integer LeistungId = null;

	public String Bezeichnung = "";
	public String Kuerzel = "";

	public MyDateTime AbDatum = null;
	public MyDateTime BisDatum = null;

	public String Zusatz = "";

    public long Merkmale = -1;
	public int MengeFluessig = -1;

	public String Bemerkung = "";

	public int Einheiten = -1;

	/**
	 * Gson maps this field to the JSON key Kilokalorien.
	 */
	@SerializedName("Kilokalorien")
	public int Kalorien = 0;
	/**
	 * Gson maps this field to the JSON key Eiweis.
	 */
	@SerializedName("Eiweis")
	public int Protein = 0;
	public int Kohlenhydrate = 0;
	public int Fett = 0;
    public int Broteinheiten = 0;
    public int Cholesterin = 0;
    public int Ballaststoffe = 0;

	@Override
	public String toString() {
		return Bezeichnung;
	}
}
