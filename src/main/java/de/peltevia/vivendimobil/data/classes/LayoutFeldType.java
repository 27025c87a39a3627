/*
 * Names every field a layout can hold and gives each a fixed numeric id, grouped in ranges by
 * area: person 1–69, first address 100–117, second address 120–137, remarks 150–158, and sessions
 * and contacts from 200 up. From 324 on, new ids go to whatever group needs them, so a range does
 * not tell the group. A static block copies all constants into a SparseArray keyed by id once the
 * class loads. get uses that array, so any id without a constant becomes Empty rather than null.
 */
package de.peltevia.vivendimobil.data.classes;

import android.util.SparseArray;

public enum LayoutFeldType {
	/**
	 * Sentinel that get returns for any unknown id. Its own id of -1 lies below every other range.
	 */
	Empty(-1),
	PersonAnrede(1),
	PersonTitel(2),
	PersonName(3),
	PersonVorname(4),
	PersonVorname2(5),
	PersonZusatz(6),
	PersonGeburtstag(7),
	PersonGeburtsort(8),
	PersonKlientennummer(9),
	PersonGeschlecht(10),
	PersonNachgestellerTitel(11),
	
	/**
	 * Person details take ids 50–66 plus 69, so 67 and 68 have no constant and resolve to Empty.
	 */
	PersonDetailsGebName(50),
	PersonDetailsKonfession(51), 
	PersonDetailsNation(52), 
	PersonDetailsNation2(53), 
	PersonDetailsVolksgruppe(54), 
	PersonDetailsGlaubensrichtung(55), 
	PersonDetailsPflegebezirk(56), 
	PersonDetailsGemeinde(57), 
	PersonDetailsFamilienstand(58), 
	PersonDetailsSchluessel(59), 
	/**
	 * These constants keep ids 60 and 61, so incoming ids 60 and 61 still resolve to them and not
	 * to Empty.
	 */
	OLD_PersonDetailsMitarbeiterHaupt(60), 
	OLD_PersonDetailsMitarbeiterVertreter(61), 
	PersonDetailsTour(62), 
	PersonDetailsPflegevisiteIntervall(63), 
	PersonDetailsMuendigkeit(64),
	PersonDetailsPfarrei(65),
	PersonDetailsKundennummer(66),
	PersonAdminGeschlecht(69),
	
	AdressePLZ(100), 
	AdresseOrt(101), 
	AdresseStrasse(102), 
	AdresseZusatz(103), 
	AdresseEmail(104), 
	AdresseTel1(105), 
	AdresseTel2(106), 
	AdresseMobil(107), 
	AdresseFax(108), 
	AdresseLand(109), 
	AdresseBundesland(110), 
	AdresseWeb(111), 
	AdresseMobilInfo(112), 
	AdresseTel1Info(113), 
	AdresseTel2Info(114), 
	AdresseFaxInfo(115), 
	AdresseGemeinde(116),
	AdresseWohnlage(117),
	
	/**
	 * The second address mirrors the first at an offset of 20, so AdressePLZ 100 matches
	 * Adresse2PLZ 120 and AdresseWohnlage 117 matches Adresse2Wohnlage 137.
	 */
	Adresse2PLZ(120), 
	Adresse2Ort(121), 
	Adresse2Strasse(122), 
	Adresse2Zusatz(123), 
	Adresse2Email(124), 
	Adresse2Tel1(125), 
	Adresse2Tel2(126), 
	Adresse2Mobil(127), 
	Adresse2Fax(128), 
	Adresse2Land(129), 
	Adresse2Bundesland(130), 
	Adresse2Web(131),
	Adresse2MobilInfo(132),
	Adresse2Tel1Info(133),
	Adresse2Tel2Info(134),
	Adresse2FaxInfo(135),
	Adresse2Gemeinde(136),
	Adresse2Wohnlage(137),	
		
	BemerkStandDiagnose(150),
	BemerkStandEigentum(151),
	BemerkStandVerleih(152),
	BemerkStandBemerkung(153),
	BemerkStandSonstiges(154),
	BemerkStandEinsatzplan(155),
	BemerkStandBiographie(156),
	BemerkStandMedikation(157),
	BemerkStandNotfall(158),
	
	/**
	 * Session constants are not declared in id order: SitzungStatus (204) comes after SitzungOrt
	 * (211). values() and ordinal() follow declaration order, while get follows only the id.
	 */
	SitzungDatum(200),
	SitzungBeginn(201),
	SitzungEnde(202),
	SitzungDauer(203),
	SitzungBerater1(205),
	SitzungBerater2(206),
	SitzungBerater3(207),
	SitzungBerater4(208),
	SitzungOrt(211),
	SitzungStatus(204),
	SitzungLeistung(209),
	SitzungBewilligung(210),
	SitzungTerminKategorie(221),
	SitzungKontakt(217),
	SitzungInhalt(215),
	SitzungInhaltKurz(214),
	SitzungInhaltChecks(218),
	SitzungKontaktSonstiger(219),
	SitzungInteraktion(212),
	SitzungSetting(213),
	SitzungTeilnahmeGrund(216),
	SitzungKontaktForm(220),
	SitzungKlient(222),
	SitzungUnterschrift(223),
	
	KontaktAnrede(224),
	KontaktTitel(225),
	KontaktVorname(226),
	KontaktName(227),
	KontaktZusatz(228),
	KontaktArztnummer(229),
	KontaktHauptBeziehung(230),
	KontaktHauptFunktion(231),
	KontaktBeginnZuordnung(232),
	KontaktEndeZuordnung(233),
	KontaktBeziehung(234),
	KontaktFunktion(235),
	KontaktBemerkung(236),
	KontaktHinweis(237),
	KontaktAktenzeichen(238),
	KontaktAmtsgericht(239),
	KontaktUeberpruefung(240),
	KontaktBeschluss(241),
	KontaktMerkmale(242),
	KontaktAdressePlz(243),
	KontaktAdresseOrt(244),
	KontaktAdresseStrasse(245),
	KontaktAdresseTel1(246),
	KontaktAdresseTel2(247),
	KontaktAdresseMobil(248),
	KontaktAdresseFax(249),
	KontaktAdresseWeb(250),
	KontaktAdresse2Plz(251),	
	KontaktAdresse2Ort(252),
	KontaktAdresse2Strasse(253),
	KontaktAdresse2Tel1(254),
	KontaktAdresse2Tel2(255),
	KontaktAdresse2Mobil(256),
	KontaktAdresse2Fax(257),	
	KontaktAdresse2Web(258),
	KontaktHNRSchluessel(259),
	KontaktHNREinsetzbar(260),
	KontaktHNRInfo(261),
	KontaktHNRNotruf(262),
	
	SchluesselSchluesselArt(263),
	SchluesselBeginnZuordnung(264),
	SchluesselEndeZuordnung(265),
	SchluesselPlatznummer(266),
	SchluesselEinsatzplan(267),
	SchluesselBemerkungen(268),
	SchluesselBereiche(269),
	SchluesselBereicheWaehlen(270),
	SchluesselSchluesselDepot(271),
	SchluesselSuchen(272),
	SchluesselPraegungsnummer(273),
	SchluesselKennzeichen(274),
	
	HNRHilfsmittelArt(275),
	HNRModell(276),
	HNRGeraeteTyp(277),
	HNRInventarnummer(278),
	HNRSeriennummer(279),
	HNRCENummer(280),
	HNRTagesTaste(281),
	HNRTagesTasteBemerkung(282),
	HNRTagesTasteRythmus(283),
	HNRRufnummer(284),
	HNRRufnummerUebersteuern(285),
	HNRAusstattung(286),
	HNRAlarmID(287),
	HNRVertragsBeginn(288),
	HNRVertragsEnde(289),
	HNRGrueneTaste(290),
	HNRLetzterNotruf(291),
	HNRLetzterTestruf(292),
	HNRGeraetAufbau(293),
	HNRGeraetAbbau(294),
	HNRTeilnehmerNummer(295),
	HNRPruefWartung(296),
	HNRPruefSTK(297),
	HNRPruefMTK(298),
	HNRPruefInstandhaltung(299),
	
	PflegeVerlaufPflegestufe(300),
	PflegeVerlaufBeginnZuordnung(301),
	PflegeVerlaufEndeZuordnung(302),
	PflegeVerlaufStatus(303),
	PflegeVerlaufKlasse(304),
	PflegeVerlaufBemerkung(305),
	PflegeVerlaufSonderstatus(306),
	PflegeVerlaufLeistungstyp(307),
	
	DiagnoseArt(308),
	DiagnoseKatalog(309),
	DiagnoseCode(310),
	DiagnoseText(311),
	DiagnoseVerdacht(312),
	DiagnoseBemerkung(313),
	DiagnoseAbDatum(314),
	DiagnoseBisDatum(315),
	DiagnoseValid(316),
	DiagnoseArzt(317),
	DiagnoseStatus(318),
	DiagnoseForm(319),
	DiagnoseBefund(320),
	DiagnoseStatistisch(321),
	DiagnoseDTA(322),
	DiagnoseCodeSuche(323),
	/**
	 * This session field takes an id inside the diagnosis run, so its id does not show its group.
	 */
	SitzungGruppe(324),
	
	DiagnoseHauptdiagnose(325),
	
	SitzungEinheiten(326),
	KontaktRangfolge(327),
	
	KontaktAdresseEmail(328),
	KontaktAdresse2Email(329),

	SitzungBereichId(330),
	
	//Klient Bank (331-337)
	KlientBankverbindung1Iban(331),
	KlientBankverbindung1Inhaber(332),
	KlientBankverbindung1Bank(333),
	KlientBankverbindung2Iban(334),
	KlientBankverbindung2Inhaber(335),
	KlientBankverbindung2Bank(336),
	eKlientZahlungsModal(337),
	
	SitzungVertraulich(338),
	ImpfungDatum(339),
	ImpfungArzt(340),
	ImpfungArztTextfeld(341),
	ImpfungBemerkung(342),
	ImpfungImpfarten(343),
	ImpfungImpfstoffe(344),
	
	HNRPruefArt(345),
	HNRPruefDatum(346),
	HNRPruefFirma(347),
	HNRPruefAls(348),
	HNRPruefEinweiser(349),
	HNRPruefBeauftragter(350),
	HNRPruefEingewiesener(351),
	HNRPruefErgebnis(352),
	HNRPruefBemerkung(353),
	HNRPruefEinweisertext(354),
	HNRPruefBeauftragtertext(355),
	HNRPruefListeDerEingewiesenen(356),
	HNRPruefErgebnisse(357),
	HNRPruefMaengel(358),
	SitzungZusatzaufwand(359),
	SitzungDateiablage(360),
	SitzungEasyplanZiele(361),
	SitzungVerordnung(362),
	
	HNRDeviceSonstiges(363),
	HNRDeviceZuordSIMKartennummer(364),
	HNRDeviceZuordRaumzuordnung(365),
	HNRDeviceZuordGSMSignal(366),
	HNRDeviceZuordBemerkung1(367),
	HNRDeviceZuordBemerkung2(368),
	
	SitzungPepAufgabe(369),
	SitzungPepDienst(370),
	
	SitzungFahrzeit(371),
	SitzungEntfernung(372),
	SitzungPause(373),
	
	KontaktAdresseTel1Info(374),
	KontaktAdresseTel2Info(375),
	KontaktAdresseMobilInfo(376),
	KontaktAdresseFaxInfo(377),
	KontaktAdresse2Tel1Info(378),
	KontaktAdresse2Tel2Info(379),
	KontaktAdresse2MobilInfo(380),
	KontaktAdresse2FaxInfo(381);
	
	/**
	 * Maps each id to its constant. A SparseArray avoids boxing int keys.
	 */
	private static final SparseArray<LayoutFeldType> byId = new SparseArray<LayoutFeldType>();
	static {
		// The loop runs after every constant is built, so getId already returns its final value.
		// SparseArray.append is fastest for rising keys but still places a key correctly when it
		// is smaller than earlier ones, which happens with the session ids.
		for (LayoutFeldType e : LayoutFeldType.values()) {
			byId.append(e.getId(), e);
		}
	}
	
	/**
	 * Returns the constant whose id equals the argument, or Empty if there is none. For example,
	 * get(67) and get(500) both give Empty, and get(100) gives AdressePLZ.
	 */
	public static LayoutFeldType get(int id) { 
		LayoutFeldType e = byId.get(id);
		return e == null ? LayoutFeldType.Empty : e;
	}
	
	int id;
	
	LayoutFeldType(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}
}
