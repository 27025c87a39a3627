/*
 * Holds a goal (Ziel) as exchanged in JSON, with Gson names that map the server fields to these
 * members; fields without SerializedName are matched by their own names.
 * EasyplanDomainElement.getString finds a goal by the element's ReferenceExternId and shows its
 * Kurztext.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class EasyplanZiel extends ObjectDB {

	@SerializedName("DisplayName")
	public String Kurztext;           	// Name
	@SerializedName("Description")
	public String Langtext;				// Beschreibung
	@SerializedName("FromDateTime")
	public MyDateTime AbDatum;			// Anfangsdatum
	@SerializedName("CreatedBy")
	public String HdzErstellt;
	@SerializedName("ModifiedBy")
	public String HdzGeandert;
	@SerializedName("ClosedBy")
	public String HdzBeendet;		// User, der das Ziel beendet hat
	@SerializedName("DateTimeModified")
	public MyDateTime GeaendertAm;
	@SerializedName("ToDateTime")
	public MyDateTime BisDatum;
	@SerializedName("ResidentId")
	public Integer KlientId;    // Id des Klienten
	public Integer PlanungKatalogId;
	public Integer SuccessorId;
	public int Type;
	public boolean SpecificDisplayName;
	public boolean IsMainFocus;

	
	public EasyplanZiel(){
		super();
	}
}
