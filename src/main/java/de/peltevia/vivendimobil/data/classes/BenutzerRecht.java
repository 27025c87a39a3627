package de.peltevia.vivendimobil.data.classes;

/**
 * Permission entry linking UserId to one ActionEnum id stored in Action.
 */
public class BenutzerRecht extends ObjectDB
{
	private static final long	serialVersionUID	= -760062867457815327L;
	public int	UserId	= 0;
	/** BenutzerRecht::ActionEnum */
	public int	Action	= 0;
	public int	Read	= 0;
	public int	Write	= 0;
	public int	Start	= 0;
	public int	Delete	= 0;

	/**
	 * Aufzaehlung der vom Server ueber die Benutzer-Berechtigungen zugewiesenen Funktionen
	 * fuer die mobile App, jeweils mit ihrer Id.
	 */
	public enum ActionEnum
	{
		/**
		 * Each constant carries an explicit id, so declaration order and ordinal() do not match
		 * it: Tours has ordinal 3 but id 14. Only None uses -1. DateiablageDynStart and
		 * DateiablageDynEnd mark the bounds 3005 to 3099.
		 */
		None(-1)
		,AppSyncSettings(370) // App-Sync Einstellungen
		,AppProgramSettings(371) // App Allgemeine Einstellungen
		,Tours(14)
		,MobilDevices(360)
		, Vehicles(47)
		, ServiceCataloge(7)
		, MedicationCataloge(67)
		, Resident(3)
		, Contacts(21)
		,NursingAssigenment(96)
		, SectionAssignment(83)
		, Institution(82)
		,StartNavigation(372)
		, Employee(1)
		,DutyRoaster(37) // Dienstplan
		,MyDutyRoaster(373) // Meine Einsaetze
		,MobileDeviceState(374) // Mobilgeraete Stammdaten
		,CareVisits(16)	// Pflegevisiten
		,CareVisitEditTime(375) //Pflegevisiten Uhrzeiten bearbeiten
		,CareVisitGroupe(376) //Pflegevisiten Gruppen
		,CareVisitPlanning(398) // Pflegevisiten Planung
		,EinsatzErfasst(425)
		,Prescription(13)
		, NursingInspections(206)
		,CareReport(2034)
		,VitalSigns(2042)
		,Wounds(44)
		,PrescriptionOffer(377)
		,SpeechRecognition(487)
		,MedicationPrescription(2032)
		, MedicationOrder(2091)
		,Signs(383)
		, SessionsOwn(217) // eigene Einsaetze
		, SessionsForeign(315) // andere Einsaetze
		, Assessments(2024)
		, Biographie(78)
		, Infosammlung(54)
		,Formulare(45)
		,FormulareAbschluss(327)
		,BiographieAbschluss(415)
		,PflegeVisitenAbschluss(462)
		,InfosammlungAbschluss(414)
		,AssessmentsAbschluss(2109)
		, Chat(417)
		, ChatGroup(418)
		,Barcode(424)
		, AktuellesAufgaben(293)	// Aktuelles - Aufgaben
		, AktuellesNachricht(295)	// Aktuelles - Nachrichten
		,KlientenBezugMitarbeiter(432)
		,PlanungMassnahme(2047)
		,PlanungMassnahmeFreigabe(2049)
		,EinsatzAndereLeistungHinzufuegen(444)
		,ServiceCatalogePrices(450)
		,DienstplanOhneEinschraenkung(451)
		, DienstplanNichtFestgelegteDienste(452)
		,EasyView(389)
		, Diagnosen(229)
		,DiagnosenKennzeichen(390)
		,SchluesselVerwaltung(297)
		,Hausnotruf(234)
		, HausnotrufAustausch(465)
		, HausnotrufZuord(464)
		, KontaktZuordnung(466)
		, SisErhebung(471)
		, SisDefinition(472)
		, SisAbschluss(473)
		, SchmerzProtokoll(2046)
		, Hygiene(2028)
		, Bilanzierung(2023)
		, Bewegungsplan(2051)
		, BerichtKategrie(2250)
		, AssessmentsDynBase(1400)
		, FormulareDynBase(1200)
		, InfosammlungDynBase(1500)
		, BiographieDynBase(1600)
		,Inkontinenz(2029)
		,KlientFoto(499)	// Klienten-Fotos
		,Crm(213)
		,CrmGruppenPflegebed(289)
		,Bewilligung(243)	// Bewilligungen
		,Ernaehrung(2050)	// Ernaehrung
		,DateiablageNG(3000)
		,DateiablagePD(3001)
		,DateiablagePEP(3002)
		,DateiablageDynStart(3005) // Dynamische Gruppen Beginn (Datei)
		,DateiablageDynEnd(3099) // Dynamische Gruppen Ende (Datei)
		, Bemerkung(402)
		, EinsatzEditLeistungAusKatalog(2307)
		,AppNFCVerwenden(510) // App NFC verwenden
		, EinsatzEditLeistungDetails(2308)
		,TextToSpeech(2309)
		, AMTSCheck(2218) // AMTS-Check
		, Impfungen(2224)
		, MerkmaleKlient(316) // Merkmale des Klienten
		, MenueService(210)
		, Fremdstorno(2094)
		,Betreuungsuebersicht(251) // Betreuungsuebersicht
		,BezugsmitarbeiterZuordnung(501) // Zuordnung des Bezugsmitarbeiters zum Klienten
		,HeutigeMassnahmen(2027) // heutige Massnahmen
		,EvaluierenSIS(533) // Evaluieren SIS
		,EvaluierenPflegesituation(534) // Evaluieren Pflegesituation
		,EvaluierenMassnahmenplan(535) // Evaluieren Massnahmenplan
		,WundAbschluss(536) // Wundabschluss
		,ProtokollFixierung(2025)
		,ZusatzProtokoll(3499)
		,Easyplan(346) // Easyplan
		,Viva(2243) // Viva
		, SisAssistent(2245) // SIS Assistent
		, AutomatischeWundanalyse(2240) // Automatische Wundanalyse
		,Verlegung(2039)
		;


		/**
		 * Not final, so assigning it changes the id of the constant for all code that uses it.
		 */
		int id;
		
		private ActionEnum(int i) { this.id=i; }
		
		public static ActionEnum get(int i)
		{
			 for (ActionEnum a : ActionEnum.values())
				 if (a.id == i)
					 return a;
			 return None;
		}
		
		/**
		 * Returns the explicit id, not the ordinal.
		 */
		public int getId() { return id; }

	}

}
