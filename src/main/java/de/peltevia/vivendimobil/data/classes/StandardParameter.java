/*
 * Stores one typed parameter value for a property assignment, identified by EigenschaftZuordId
 * from the JSON key iDetail, in integer, date, text or money slots.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class StandardParameter extends ObjectDB {
	@SerializedName("iDetail")
	public Integer EigenschaftZuordId;
	@SerializedName("TInt")
	public Integer IntValue;
	@SerializedName("TDate")
	public MyDateTime DateValue;
	@SerializedName("TText")
	public String TextValue;
	@SerializedName("TMoney")
	public Double MoneyValue;
	public Integer Nummer;
	public Integer Waehrung;

}
