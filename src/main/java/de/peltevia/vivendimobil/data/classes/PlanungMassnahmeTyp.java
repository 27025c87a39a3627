/*
 * Lists the kinds of planned measures, each with the numeric Id stored in
 * PlanungMassnahme.PlanungsTyp and an icon resource. getById searches the values for that Id and
 * falls back to Easyplan, so getById(99) returns Easyplan.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil5.R;

public enum PlanungMassnahmeTyp{
	Bereichsplanung(-20, R.id.icon_empty),// reine Auswahl-Maßnahme, nur Text Seite....
	Tagesstruktur(-10, R.id.icon_empty),//reine Auswahl-Maßnahme, nur Text
	PlanungKlassisch(0, R.id.icon_empty),
	PlanungNG(1, R.id.icon_empty),
	VAP(2, R.id.icon_empty),
	Gruppenangebot(3, R.id.icon_gruppenangebot),
	Easyplan(4, R.id.icon_massnahmenplanung),//Fehlverhalten
	Verordnung(5, R.id.icon_doctor);
	public int Id;
	int iconId;

	PlanungMassnahmeTyp(int pId, int pIconId) {
		Id = pId;
		this.iconId = pIconId;
	}

	public static PlanungMassnahmeTyp getById(int TypId) {
		for (PlanungMassnahmeTyp v : PlanungMassnahmeTyp.values()) {
			if (v.Id == TypId)
				return v;
		}
		return Easyplan;
	}

	public int getIconId() {
		return iconId;
	}

}
