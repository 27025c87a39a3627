package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class Barcode extends ObjectDB {
	/** Klienten-ID */
	@SerializedName("PflegebedId")
	public Integer KlientId = null;
	/** Aktions-ID */
	public Integer AktionId = null;
	/** Eingabe/Codestring */
	public String Input = "";
	/** Datum und Uhrzeit des Scans */
	public MyDateTime Datum = new MyDateTime();
	/** Benutzer, der den Code scannt */
	public String Benutzer = "";
	/** Gerät */
	public String Device = "";
	/** Scanner */
	public String Scanner = "";

	/** Externe Id des Klienten */
	public Integer KlientExternId = null;

	/**
	 * Orders by Datum through afterTime and beforeTime. Equal times fall back to externalId
	 * compared in reverse, so higher ids come first. The argument must be a Barcode, or the cast
	 * throws.
	 */
	@Override
	public int compareTo(ObjectDB obj) {
		Barcode c = (Barcode) obj;
		if (c.Datum.afterTime(this.Datum)) return -1;
		if (c.Datum.beforeTime(this.Datum)) return 1;
		return c.externalId.compareTo(externalId);
	}
}
