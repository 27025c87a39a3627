/*
 * Gson-mapped client property whose English JSON keys map to German field names; MerkmalArt and
 * State use their own names as keys.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class KlientMerkmal extends ObjectDB
{
	private static final long serialVersionUID = 800557982144290390L;

	@SerializedName("ResidentId")
	public int KlientId;

	@SerializedName("PropertyId")
	public int MerkmalId;

	public GlobalInit MerkmalArt;

	@SerializedName("Remark")
	public String Bemerkung;

	@SerializedName("StartDate")
	public MyDateTime StartDatum;

	@SerializedName("EndDate")
	public MyDateTime EndDatum;

	@SerializedName("Signature")
	public String Handzeichen;

	public int State = 0;


	//Prüft, ob es sich um das Merkmal für die Wanderungs-Tendenz handelt.
	public boolean isWanderungsTendenz() {
		// Decided by MerkmalId alone; dates, State and Bemerkung do not affect the result.
		return MerkmalId == 17;
	}
}
