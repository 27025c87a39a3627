/*
 * Enumerates the release states of a planning item, each with a numeric Id and a display label
 * that toString returns.
 */
package de.peltevia.vivendimobil.data.classes;

public enum PlanungItemFreigabe {
	KeineFreigabe(0,"Keine Freigabe"),
	EndgueltigeFreigabe(1, "Freigabe"),
	VorlaeufigeFreigabe(2, "Vorläufige Freigabe"),
	FreigabeAbgelehnt(3, "Abgelehnte Freigabe"),
	/**
	 * Each Abgesetzt variant adds 100 to the Id of its base state; for example,
	 * VorlaeufigeFreigabe 2 becomes 102.
	 */
	KeineFreigabeAbgesetzt(100,"Abgesetzt: Keine Freigabe"),
	EndgueltigeFreigabeAbgesetzt(101, "Abgesetzt: Freigabe"),
	VorlaeufigeFreigabeAbgesetzt(102, "Abgesetzt: Vorläufige Freigabe"),
	FreigabeAbgelehntAbgesetzt(103, "Abgesetzt: Abgelehnte Freigabe");

	String Kuerzel;
	public int Id;
	
	
	PlanungItemFreigabe(int i, String Kuerzel) {
		this.Id = i;
		this.Kuerzel = Kuerzel;
	}

	@Override
	public String toString() {
		return Kuerzel;
	}

	/**
	 * Unknown ids fall back to KeineFreigabe.
	 */
	public static PlanungItemFreigabe getById(int id) {
		for (PlanungItemFreigabe freigabe : PlanungItemFreigabe.values()) {
			if (freigabe.Id == id)
				return freigabe;
		}
		return PlanungItemFreigabe.KeineFreigabe;
	}
}
