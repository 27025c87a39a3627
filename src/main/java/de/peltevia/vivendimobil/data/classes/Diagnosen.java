/*
 * A client diagnosis record exchanged as JSON, with English wire names mapped onto German fields.
 * It also carries a version number and a list of detail entries that addDetail appends to.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.MyArrayList;

public class Diagnosen extends ObjectDB
{
	private static final long serialVersionUID = -2836705186735507169L;
	@SerializedName("ResidentId")
	public int KlientId;
	@SerializedName("Signature")
	public String Hdz;
	@SerializedName("StartDate")
	public MyDateTime AbDatum;
	@SerializedName("Remark")
	public String Bemerkung;
	@SerializedName("LocalisationId")
	public Integer Lokalisation;
	@SerializedName("StatusId")
	public Integer Status;
	@SerializedName("TypeId")
	public Integer Typ;
	@SerializedName("CatalogId")
	public Integer KatalogId;
	@SerializedName("DoctorId")
	public Integer ArztId;
	@SerializedName("Suspicion")
	public String Verdacht;
	@SerializedName("IsDatenaustausch")
	public boolean IstDatenaustausch;
	@SerializedName("IsStatistics")
	public boolean IstStatistik;
	@SerializedName("IsHauptdiagnose")
	public boolean IstHauptDiagnose;
	@SerializedName("EndDate")
	public MyDateTime BisDatum;
	@SerializedName("InValid")
	public boolean IstUnguelitg;
	@SerializedName("Order")
	public int Reihenfolge;
	public String Code;
	@SerializedName("Description")
	public String Diagnose;
	@SerializedName("FormId")
	public Integer FormId;
	@SerializedName("DocumentedDateTime")
	public MyDateTimeSeconds Systemzeit;

	public int Versionsnummer = 0;

	public MyArrayList<DiagnosenDetail> DiagnosenDetails = new MyArrayList<>();

	/**
	 * Each call appends a new detail with Typ 0, the given Value and ModFlag 2. Repeated values
	 * are not checked, so calling addDetail(5) twice adds two entries.
	 */
	public void addDetail(int value)
	{
		DiagnosenDetail diag = new DiagnosenDetail();
		diag.Typ = 0;
		diag.Value = value;
		diag.ModFlag = 2;
		DiagnosenDetails.add(diag);
	}
}
