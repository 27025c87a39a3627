/*
 * Limit record for one Klient and period, holding a type, a required value and a maximum. The
 * SerializedName annotations tie each field to its JSON key for Gson.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class BilanzierungGrenzwert extends ObjectDB {

	private static final long serialVersionUID = 5761313746607179847L;

	@SerializedName("ResidentId")
	public Integer KlientId = null;
	@SerializedName("StartDate")
	public MyDateTime AbDatum = new MyDateTime();
	@SerializedName("EndDate")
	public MyDateTime BisDatum = new MyDateTime();
	@SerializedName("TypeId")
	public int Typ;
	@SerializedName("Required")
	public int SollWert;
	@SerializedName("Max")
	public int MaxWert;

}
