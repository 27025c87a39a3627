/*
 * Duration entry modes keyed by numeric Id; getById maps unknown ids to FreieEingabe.
 */
package de.peltevia.vivendimobil.data.classes;

public enum SitzungEpDauer
{
	KeineDauer(0) 			,
	FreieEingabe(1) 		,
	JeZielGedeckelt(2) 		,
	SummeGedeckelt(3);

	public int Id;

	SitzungEpDauer(int id){
		this.Id=id;
	}

	public static SitzungEpDauer getById(int idx) {
		for (SitzungEpDauer value : SitzungEpDauer.values()) {
			if (value.Id == idx) return value;
		}

		return FreieEingabe;
	}
}
