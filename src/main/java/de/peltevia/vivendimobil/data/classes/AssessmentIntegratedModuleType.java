/*
 * Lists the modules an assessment question can embed, pairing each numeric id with a label string
 * resource and an icon id. A table filled once at class load turns ids back into constants, with
 * Invalid as the fallback.
 */
package de.peltevia.vivendimobil.data.classes;

import android.util.SparseArray;

import de.peltevia.vivendimobil5.R;

public enum AssessmentIntegratedModuleType {
	/**
	 * Invalid has string id 0, which Android never gives to a resource, so it has no label to look
	 * up.
	 */
	Invalid(-1, 0, R.id.icon_empty),
	Pflegediagnosen(0, R.string.assessment_module_diagnose, R.id.icon_assessment),
	Vitalwerte(1, R.string.assessment_module_vitalwert, R.id.icon_vitalwert),
	Institution(2, R.string.assessment_module_institution, R.id.icon_kostentraeger),
	Kontaktperson(3, R.string.assessment_module_kontakt, R.id.icon_kontakte),
	VitalwerteManuell(4, R.string.assessment_module_vitalwert_manuell, R.id.icon_vitalwert),
	Bankverbindung(5, R.string.assessment_module_bankverbindung, R.id.icon_kostentraeger);



	int id;
	int stringId;
	int iconId;

	public int getIconId() {
		return iconId;
	}

	public int getId() {
		return id;
	}

	public int getStringId() {
		return stringId;
	}

	AssessmentIntegratedModuleType(int id, int stringId, int iconId) {
		this.id = id;
		this.stringId = stringId;
		this.iconId = iconId;
	}

	private final static SparseArray<AssessmentIntegratedModuleType> byId = new SparseArray<>();

	static {
		for (AssessmentIntegratedModuleType aim : values()) {
			byId.append(aim.getId(), aim);
		}
	}

	public static AssessmentIntegratedModuleType get(int id) {
		AssessmentIntegratedModuleType aim = byId.get(id);
		// An id missing from the table, such as 6 or 42, gives Invalid rather than null.
		return aim == null ? Invalid : aim;
	}
}
