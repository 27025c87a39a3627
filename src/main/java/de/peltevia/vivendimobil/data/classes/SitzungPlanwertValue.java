/*
 * Holds one value row of a Planwert as a database object, with a decimal, a text and ten optional
 * integer slots.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class SitzungPlanwertValue extends ObjectDB {
	private static final long serialVersionUID = -6135970419315624713L;

	public Integer PlanwertId = null;
	public int Rang = -1;
	/**
	 * The Gson annotations map the JSON keys lWert, sWert and bFeldSperren onto Decimal0, Text0
	 * and FeldSperren; all other fields keep their own names.
	 */
	@SerializedName("lWert")
	public double Decimal0 = 0;
	@SerializedName("sWert")
	public String Text0 = null;
	public Integer Num0 = null;
	public Integer Num1 = null;
	public Integer Num2 = null;
	public Integer Num3 = null;
	public Integer Num4 = null;
	public Integer Num5 = null;
	public Integer Num6 = null;
	public Integer Num7 = null;
	public Integer Num8 = null;
	public Integer Num9 = null;
	@SerializedName("bFeldSperren")
	public int FeldSperren = 0;
}
