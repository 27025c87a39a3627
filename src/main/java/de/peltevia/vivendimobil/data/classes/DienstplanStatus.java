/*
 * Distinguishes the planned (SOLL, 0) and actual (IST, 1) roster and supplies a localized label
 * for each.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.Context;
import android.content.res.Resources;

import de.peltevia.vivendimobil5.R;

public enum DienstplanStatus {
	SOLL(0),
	IST(1);

	DienstplanStatus(int id) {
		this.id = id;
	}
	
	public int id;
	
	/**
	 * Returns null for ids other than 0 and 1, so callers must check the result.
	 */
	public static DienstplanStatus getById(int id) {
		for (DienstplanStatus status : DienstplanStatus.values()) {
			if (status.id == id) {
				return status;
			}
		}
		
		return null;
	}

	public String getLabel(Context context) {
		Resources res = context.getResources();
		
		if (id == DienstplanStatus.SOLL.id) {
			return res.getString(R.string.dienstplan_liste_soll);
		} else if (id == DienstplanStatus.IST.id) {
			return res.getString(R.string.dienstplan_liste_ist);
		} else {
			// Reached only for an id without a label resource; the enum constant's name is
			// returned instead.
			return name();
		}
	}
}
