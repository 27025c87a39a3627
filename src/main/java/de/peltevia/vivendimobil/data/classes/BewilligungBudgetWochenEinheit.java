/*
 * Weekly budget units with stored ids 0 and 1. Each is tied to a string resource that toString
 * resolves through Global.appContext.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum BewilligungBudgetWochenEinheit {
	Stunden(0, R.string.bewilligung_budget_wochenstunden),
	Minuten(1, R.string.bewilligung_budget_wochenminuten),
	;

	public int Id;
	private int stringId;

	BewilligungBudgetWochenEinheit(int id, int s_id) {
		this.Id = id;
		this.stringId = s_id;
	}

	/**
	 * Unknown ids fall back to Stunden, so this never returns null.
	 */
	public static BewilligungBudgetWochenEinheit getById(int id) {
		for (BewilligungBudgetWochenEinheit bewEinheit : BewilligungBudgetWochenEinheit.values()) {
			if (bewEinheit.Id == id) {
				return bewEinheit;
			}
		}
		return Stunden;
	}

	@Override
	public String toString() {
		return Global.appContext.getString(stringId);
	}

}
