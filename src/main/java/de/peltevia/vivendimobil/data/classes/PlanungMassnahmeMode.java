/*
 * Defines the planning-mode flags kept in PlanungMassnahme.KennzMass, each with a display label.
 * Every id except Terminieren is a distinct single bit, and Terminieren's 0 means that no
 * scheduling bit is set.
 */
package de.peltevia.vivendimobil.data.classes;

public enum PlanungMassnahmeMode {
	Terminieren(0,"Planen mit Abzeichnen"),
	BisBestaetigt(0x0001,"BisBestaetigt"),
	NichtTerminieren(0x0002,"Nicht planen"),
	ZweiPflegekraefte(0x0004,"ZweiPflegekraefte"),
	Hilfeform(0x0008,"Hilfeform"),
	TerminierenOhneNachweis(0x0010,"Planen ohne Abzeichnen"),
	PflichteintragImBericht(0x0020,"PflichteintragImBericht"),
	FreigabeEinholen(0x0400,"FreigabeEinholen");

	public int id;
	String Bezeichnung;

	private PlanungMassnahmeMode(int pId,String pMnemo) {
		id=pId;
		Bezeichnung=pMnemo;
	}

	@Override
	public String toString() {
		return Bezeichnung;
	}
}
