/*
 * Joins one assessment to a set, with an optional link to a previous version.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.Expose;

public class AssessmentSetItem extends ObjectDB {
	private static final long serialVersionUID = 7936728100269053605L;

	public Integer PreviousVersionId = null;
	public int AssessmentSetId = 0;
	public int AssessmentId = 0;

	@Expose(serialize = false, deserialize = false)
	public Assessment Assessment;

}
