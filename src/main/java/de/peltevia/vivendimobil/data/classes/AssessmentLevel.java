/*
 * Names the nesting levels of an assessment tree, from Root down to Question plus
 * ConditionalGroup, each with an integer id; get looks an id up in a table filled at class load.
 */
package de.peltevia.vivendimobil.data.classes;

import android.util.SparseArray;

public enum AssessmentLevel {
	Unknown(-1),
	Root(0),
	Partial(1),
	Catalog(2),
	Group(3),
	Question(4),
	ConditionalGroup(5);

	int id = 0;

	AssessmentLevel(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	private final static SparseArray<AssessmentLevel> reverseValues = new SparseArray<AssessmentLevel>();

	static {
		for (AssessmentLevel type : AssessmentLevel.values()) {
			reverseValues.append(type.getId(), type);
		}
	}

	public static AssessmentLevel get(int buchungsTypeInt) {
		AssessmentLevel type = reverseValues.get(buchungsTypeInt);
		// Ids with no constant, such as 6 or -2, give Unknown instead of null.
		return type == null ? Unknown : type;
	}

}
