/*
 * Payment kinds with numeric ids; Gson reads and writes them by the names given in SerializedName,
 * and getById maps an int id back.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public enum ZahlungsArt {

    /**
     * Gson writes each constant as the string of its id, for example "0" for Keine, and reads
     * those strings back.
     */
    @SerializedName("0")
	Keine(0),

    @SerializedName("1")
	EinzugDTA(1),

    @SerializedName("2")
	Ueberweisung(2),

    @SerializedName("3")
	AbbuchungDTA(3),

    @SerializedName("4")
	Dauerauftrag(4),

    @SerializedName("5")
	SepaLastschrift(5);

	public int Id;

	ZahlungsArt(int id) {
		Id = id;
	}

	public static ZahlungsArt getById(int id) {
		for (ZahlungsArt za : ZahlungsArt.values()) {
			if (za.Id == id) {
				return za;
			}
		}
		// An id outside 0 to 5 yields Keine.
		return Keine;
	}
}
