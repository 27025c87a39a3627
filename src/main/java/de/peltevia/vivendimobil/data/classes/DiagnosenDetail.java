/*
 * Holds one diagnosis detail record, with Typ mapped by Gson to the JSON key Type.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class DiagnosenDetail extends ObjectDB {

	private static final long serialVersionUID = -7611045329031866091L;
	public static final int ALLERGIE = 0;
	
	public int ParentId;
	public String Name;
	public int Value;
	
	/**
	 * Integer rather than int, so the type can be absent.
	 */
	@SerializedName("Type")
	public Integer Typ;
	public String TextValue;
		
}
