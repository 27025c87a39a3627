/*
 * Lists the known assessment property codes, which have gaps (4, 8, 11, ...); get looks a code up
 * in a table filled at class load and falls back to UNKNOWN.
 */
package de.peltevia.vivendimobil.data.classes;

import android.util.SparseArray;

public enum AssessmentPropertyType {
	SHOW_SCORES(4),
	VERSION(8),
	/** Historie */
	HISTORY(11),
	REQUIRES_COMPLETION(12),
	Hintergrundfarbe(16),
	Textfarbe(17),
	KarteiInTabellen(18),
	TextfeldMinGroesse(19),
	TextfeldMaxGroesse(20),
	CX_Standard(28),
	NORMALISIERTE_SUMME(32),
	UNKNOWN(-1);

	private int id;

	AssessmentPropertyType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	private static final SparseArray<AssessmentPropertyType> byId = new SparseArray<AssessmentPropertyType>();
	static {
		for(AssessmentPropertyType at : AssessmentPropertyType.values()) {
			// put keeps the table sorted in any order of insertion, so UNKNOWN's key -1 coming
			// last does no harm.
			byId.put(at.getId(), at);
		}
	}

	public static AssessmentPropertyType get(int id){
		AssessmentPropertyType type = byId.get(id);
		return type == null ? UNKNOWN : type;
	}
}
