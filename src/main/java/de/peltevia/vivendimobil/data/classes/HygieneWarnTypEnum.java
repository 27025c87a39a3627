/*
 * Kinds of hygiene warning, stored in JSON as string numbers, each with a resource text that takes
 * a number of days.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum HygieneWarnTypEnum {
	/**
	 * Unbekannt has string id 0, so toString returns an empty string for it.
	 */
	@SerializedName("-1") Unbekannt(-1, 0),
	@SerializedName("0") KeinEintrag(0, R.string.hygiene_warnmeldung_kein_eintrag),
	@SerializedName("1") HintereinanderEintrag(1, R.string.hygiene_warnmeldung_hintereinander_eintrag);

	int Id;
	int StringId;
	HygieneWarnTypEnum(int id, int stringId) { Id = id; StringId = stringId; }

	public int getId() { return Id; }

	public static HygieneWarnTypEnum getById(int id) {
		for (HygieneWarnTypEnum t : HygieneWarnTypEnum.values()) {
			if (t.getId() == id)
				return t;
		}
		// Ids that match no value, such as 5, map to Unbekannt.
		return Unbekannt;
	}

	public String toString(int tage) {
		if (StringId == 0)
			return "";
		// tage is passed as the format argument of the resource string, through the global
		// application context.
		return Global.appContext.getString(StringId, tage);
	}
}
