/*
 * Assigns a property to a standard within a Bereich for a date range, with the English JSON names
 * mapped onto German field names.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class StandardEigenschaft extends ObjectDB {
	/**
	 * Fixed property Ids in the 1500 range that a record's EigenschaftId can be compared against;
	 * 1509 to 1511 have no constant here.
	 */
	public final static int Synchronisation = 1500;
	public final static int Auswertung = 1501;
	public final static int Rechteeinschraenkung = 1502;
	public final static int LeistungMediSpezBP = 1503;
	public final static int BerichtPflicht = 1504;
	public final static int TitelAenderbar = 1505;
	public final static int LeistungFolgeaktion = 1506;
	public final static int BerichtKategorien = 1507;
	public final static int Gruppenangebot = 1508;
	public final static int IstDauerPflicht = 1512;

	@SerializedName("Name")
	public String Beschreibung;
	@SerializedName("FromDateTime")
	public MyDateTime AbDatum;
	@SerializedName("ToDateTime")
	public MyDateTime BisDatum;
	@SerializedName("PropertyId")
	public Integer EigenschaftId;
	@SerializedName("SectionId")
	public Integer BereichId;
	@SerializedName("ReferenceId")
	public Integer StandardId;
}
