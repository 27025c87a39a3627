/*
 * Stores one sort position for a client's item in a time period. Measures (SortTyp 6) and
 * medications (SortTyp 7) share it, with IndexParam holding the sorted item's id.
 * PlanungMassnahme.setSortForZeitraum creates and updates these entries. clone returns a copy
 * marked ModFlag 2 whose six data fields come from copy.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

/**
 * mal für Maßnahmen und mal für Medikamente
 */
public class PlanungMassnahmeSort extends ObjectDB
{
	private final static long serialVersionUID = -3526089799360118369L;
	public static int SortTyp_Medikament = 7;
	public static int SortTyp_Massnahme = 6;
	public static int SortTyp_none = -1;

	@SerializedName("iPflegeBed")
	public Integer KlientId = null;
	public int Reihenfolge = 0;
	public int Zeitraum = 0;//gleich  iWann
	public int IndexParam = 0;//gleich iWasId
	@SerializedName("iWasParam")
	public int SortTyp = 0;// 7 für Medikament, sonst egal...
	public String Uhrzeit = null;


	@Override
	public PlanungMassnahmeSort clone() {
		PlanungMassnahmeSort zClone = new PlanungMassnahmeSort();
		zClone.ModFlag = 2;
		zClone.copy(this);
		return zClone;
	}

	public void copy(PlanungMassnahmeSort pItem) {
		KlientId = pItem.KlientId;
		Reihenfolge = pItem.Reihenfolge;
		Zeitraum = pItem.Zeitraum;
		Uhrzeit = pItem. Uhrzeit;
		IndexParam = pItem.IndexParam;
		SortTyp = pItem.SortTyp;
	}
}
