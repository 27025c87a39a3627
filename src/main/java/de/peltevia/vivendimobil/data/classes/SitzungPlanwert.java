/*
 * Holds one plan value with type, mode, label, rank, ten nullable numeric slots and a value list;
 * type and mode start as Unbekannt codes and rank as -1.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SitzungPlanwert extends ObjectDB{
	private static final long serialVersionUID = -7742836884421031857L;

	public int Typ=SitzungPlanwertTyp.Unbekannt.Id;
	public int Modus=SitzungPlanwertModus.Unbekannt.Id;
	public String Bezeichnung= "";
	public int Rang = -1;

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

	/**
	 * Gson reads and writes this list under the JSON key Planwerte.
	 */
	@SerializedName("Planwerte")
	public ArrayList<SitzungPlanwertValue> Werte = new ArrayList<>();
}
