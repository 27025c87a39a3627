/*
 * Gson-mapped link between a client and a stored document, with two notions of sameness: equals
 * checks the identity of the link record, while isRefreshedVerknuepfung recognises the same entry
 * after a reload.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class KlientDokumentVerknuepfung extends ObjectDB
{
	@SerializedName("RefID")
	public Integer KlientID = null;
	public String DokumentName = "";
	public Integer DokumentID = null;
	public Integer DokumentOrdnerID = null;
	public String Detail = "";
	public Integer ZielRefID = null;
	public KlientDokumentArt DokumentArt = KlientDokumentArt.SONSTIGES;

	/**
	 * Compares the base fields plus client, name, document id and target; folder, Detail and
	 * DokumentArt are ignored.
	 */
	@Override
	public boolean equals(Object o)
	{
		// Prüfung auf Instanz
		if (!(o instanceof KlientDokumentVerknuepfung))
		{
			return false;
		}

		KlientDokumentVerknuepfung other = (KlientDokumentVerknuepfung)o;

		// Prüfung auf alle relevanten Felder
		return super.equals(other) &&
				isFieldEqual(this.KlientID, other.KlientID) &&
				isFieldEqual(this.DokumentName, other.DokumentName) &&
				isFieldEqual(this.DokumentID, other.DokumentID) &&
				isFieldEqual(this.ZielRefID, other.ZielRefID);
	}

	//Prüfen, ob die andere Verknüpfung in Klient, Name, Ordner, Ziel und Dokumentart übereinstimmt.
	public boolean isRefreshedVerknuepfung(KlientDokumentVerknuepfung other) {
		// Unlike equals, this leaves out DokumentID, so an entry whose document received a new id
		// still matches; DokumentArt is compared by enum identity.
		return isFieldEqual(this.KlientID,other.KlientID) &&
				isFieldEqual(this.DokumentName,other.DokumentName)&&
				isFieldEqual(this.DokumentOrdnerID,other.DokumentOrdnerID)&&
				isFieldEqual(this.ZielRefID,other.ZielRefID)&&
				this.DokumentArt == other.DokumentArt;
	}
	@Override
	public String toString()
	{
		if (TextUtils.isEmpty(DokumentName)) {
			return "";
		}

		return DokumentName;
	}
}
