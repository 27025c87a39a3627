/*
 * Lists the kinds of assessment question by integer id, from free text through choice, range and
 * date types to embedded modules; get looks an id up in a table built at class load and falls back
 * to Invalid.
 */
package de.peltevia.vivendimobil.data.classes;

import android.util.SparseArray;

public enum AssessmentQuestionType {

	Invalid(-1),
	Text(0),
	SingleChoice(1),
	YesNo(2),
	Range(3),
	MultipleChoice(4),
	Date(5),
	DateTime(6),
	IntegratedModule(7);

	int id;

	AssessmentQuestionType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	private final static SparseArray<AssessmentQuestionType> byId = new SparseArray<AssessmentQuestionType>();

	static {
		for (AssessmentQuestionType aqt : values()) {
			byId.append(aqt.getId(), aqt);
		}
	}

	public static AssessmentQuestionType get(int id) {
		AssessmentQuestionType aqt = byId.get(id);
		return aqt != null ? aqt : Invalid;
	}
}
