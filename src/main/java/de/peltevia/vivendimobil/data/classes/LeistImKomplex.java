/*
 * Links a service to a complex at a given position. Gson maps the JSON names ComplexId, ServiceId
 * and Order onto these fields.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class LeistImKomplex extends ObjectDB {
	private static final long serialVersionUID = 9195934636069041705L;
	
	
	@SerializedName("ComplexId")
	public Integer KomplexId;
	
	@SerializedName("ServiceId")
	public Integer LeistId;
	
   @SerializedName("Order")
	public int Reihenfolge;
}
