/*
 * Holds one automatic reference of a care report: ReportId, a PflegeberichtBezugTyp id that
 * defaults to NICHTS, and up to three referenced ids, the first serialized as AutoReferenceId.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class PflegeberichtBezug extends ObjectDB {

	private static final long serialVersionUID = -1649345276631058826L;
	public Integer ReportId = null;
	public int AutoReferenceType = PflegeberichtBezugTyp.NICHTS.Id;
	@SerializedName("AutoReferenceId")
	public Integer AutoReferenceId1 = null;
	public Integer AutoReferenceId2 = null;
	public Integer AutoReferenceId3 = null;

}
