/*
 * Links a standard to a document for a client; the JSON keys RefId and ResidentId map onto
 * StandardId and KlientId.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class StandardDokumentVerknuepfung extends ObjectDB {

    @SerializedName("RefId")
	public Integer StandardId = null;
	public String DokumentName = "";
	public Integer DokumentId = null;
    @SerializedName("ResidentId")
	public Integer KlientId = null;

	/**
	 * Equal only to another instance that passes the base-class check and matches in StandardId,
	 * DokumentName and DokumentId, each compared through isFieldEqual.
	 */
	@Override
	public boolean equals(Object O) {
		if (!(O instanceof StandardDokumentVerknuepfung))
			return false;
		else if (!super.equals((StandardDokumentVerknuepfung) O))
			return false;

		StandardDokumentVerknuepfung dv = (StandardDokumentVerknuepfung) O;

		return isFieldEqual(StandardId, dv.StandardId)
				&& isFieldEqual(DokumentName, dv.DokumentName)
				&& isFieldEqual(DokumentId, dv.DokumentId);
	}

	@Override
	public String toString() {
		if (!TextUtils.isEmpty(DokumentName))
			return DokumentName;
		else
			return "";
	}
}
