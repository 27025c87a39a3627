/*
 * Pairs a timestamp, Datum, with an integer code, Vorgang, and renders both as one
 * semicolon-separated line in toString. Base behaviour comes from ObjectDB. The static constants
 * give names to integer codes of the same int type as Vorgang, but nothing in this class checks
 * Vorgang against them.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.TextFormatUtils;

public class ModStatus extends ObjectDB {

	/**
	 * This fixed serialization id must stay unchanged. Otherwise, instances serialized earlier
	 * fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 7269018719085729813L;
	
	/**
	 * Datum starts as null, and toString hands it to TextFormatUtils.formatDateTime unchecked, so
	 * how a missing date is rendered is up to that helper.
	 */
	public MyDateTime Datum = null;
	
	/**
	 * The default of 0 matches none of the named codes below.
	 */
	public int Vorgang = 0;
	
	/**
	 * The codes skip values (for example 1, 6, 11, 25 and 56) and are not declared in ascending
	 * order. A new constant needs a number not already used, because nothing here detects
	 * duplicates.
	 */
	public static final int TOURSTAMMDATEN = 3;
	public static final int LEISTUNGSTAMMDATEN = 4;
	public static final int LEISTUNGSKETTENSTAMMDATEN = 5;
	public static final int KLIENT_MASSNAHMEN = 2;
	public static final int DEVICE_KONFIG = 7;
	public static final int ASSESSMENT_KONFIG = 8;
	public static final int KLIENT_ASSI_LAYOUT = 9;
	public static final int GLOBALINIT_NG = 10;
	public static final int GLOBALINIT_WUNDDOKU = 12;
	public static final int GLOBALINIT_FP = 13;
	public static final int Pflegevisiten = 14;
	public static final int Devices = 15;
	public static final int Mitarbeiter = 16;
	public static final int Textbausteine = 17;
	public static final int ConsilTextbausteine = 18;
	public static final int Fahrzeuge = 19;
	public static final int AktuellesVerteilerliste = 20;
	public static final int BarcodeActions = 21;
	public static final int AssessmentSurvey = 22;
	public static final int PflegeStandards = 23;
	public static final int Icd10Katalog = 24;
	public static final int SchmerzProfil = 26;
	public static final int EASYPLAN_KONFIG = 27;
	public static final int FREMD_SYSTEME = 28;
	public static final int KlientBereichZuord = 29;
	public static final int KlientPflegestatusZuord = 30;
	public static final int KlientVerordnungen = 31;
	public static final int KlientInstitutionZuord = 32;
	public static final int Medikamente = 33;
	public static final int EIGENSCHAFT = 34;
	public static final int KlientEasyplan = 35;
	public static final int KlientHNR = 36;
	public static final int HilfsmittelHNR = 37;
	public static final int KlientDiagnosen = 38;
	public static final int KlientSIS = 39;
	public static final int KlientMedikamentVerordnungen = 40;
	public static final int KlientKontakt = 41;
	public static final int KlientPflegebericht = 42;
	public static final int KlientVitalwert = 43;
	public static final int KlientWunde = 44;
	public static final int KlientMerkmal = 45;
	public static final int KlientMassnahmenPlanung = 46;
	public static final int SitzungPlanwert = 47;
	public static final int KlientSchmerzProtokoll = 48;
	public static final int SISFormular = 49;
	public static final int WaWiArtikel = 50;
	public static final int Dateiablage = 51;
	public static final int Dateivorlage = 52;
	public static final int DateiablageTyp = 53;
	public static final int Benutzerverwaltung = 54;
	public static final int MedikamentBilder = 55;
	public static final int Tags = 57;
	public static final int KlientBewilligungen = 59;
	public static final int Hygiene = 63;
	/**
	 * KlientImpfungen (62) is declared after Hygiene (63). Declaration order has no effect; only
	 * the numeric values matter.
	 */
	public static final int KlientImpfungen = 62;
	public static final int KlientEvaluierungen = 64;
	public static final int ProtDefinition = 65;
	public static final int ProtZuordnung = 66;
	
	@Override
	public String toString() {
		// The code comes first, then the formatted Datum, with four fixed boolean options passed
		// to the formatter. For example, Vorgang 3 gives "3;" followed by the date text.
		return Vorgang+";"+TextFormatUtils.formatDateTime(Datum, true, true, false, false);
	}

}
