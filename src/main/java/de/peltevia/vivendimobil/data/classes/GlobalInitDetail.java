/*
 * Describes one detail row attached to a GlobalInit entry: a typed record that carries a string
 * and two numbers and is tagged with the database it came from. The nested enum maps stored
 * numeric type ids to constants and back.
 */
package de.peltevia.vivendimobil.data.classes;

public class GlobalInitDetail extends ObjectDB {

	public GlobalInitDetailType Type;
	public Integer GlobalInitId = null;
	public String Str1 = "";
	public int DetailId = 0;
	public int Num1 = 0;
	public int Num2 = 0;
	public GlobalInit.GlobalInitDB DBType = GlobalInit.GlobalInitDB.NG;
	
	private static final long serialVersionUID = -5488051175611179383L;

	public enum GlobalInitDetailType {
		BEREICH(0),
		MODUL_TERMIN(1),
		WUNDDATEN_WUNDART(3),
		WUNDDATEN_TOOLTIP(4),
		WUNDART_BESCHREIBUNG_PFLICHT(5),
		APPLIKATIONSFORM(104),
		EinsatzZeitraumMapping(119),
		HILFSMITTEL_ART_VERKNUEPFUNG(124),
		WUNDDATEN_MULTIPLECHOISE(125),
		HILFSMITTEL_ART_HNR_ALARMID_PREFIX(126),
		HILFSMITTEL_ART_HNR_ALARMID(127),
		HILFSMITTEL_ART_HNR_PLATZHALTER(128),
		HILFSMITTEL_AUSSTATTUNG_ART(129),
		PERSONEN(144),
		AKTUELLES_TOUR_ZUORD(145),
		APPLIKATIONSFORM_EXTERN(171),
		BERICHT_MASSNAHME(115),
		STANDARD_PROFIL_DETAIL(182),
		BERICHT_AUTO_WICHTIG(184),
		SITZUNGSSTATUS_TYP(188),
		BERICHT_STANDARD_KATEGORIE(192)
		;

		int id;

		GlobalInitDetailType(int iId) {
			id = iId;
		}

		public int getId() {
			return id;
		}

		/**
		 * Scans all constants in turn, so declaration order does not matter; an id with no
		 * constant, such as 2, yields WUNDDATEN_WUNDART rather than null.
		 */
		public static GlobalInitDetailType get(int id) {
	        for (GlobalInitDetailType at : GlobalInitDetailType.values()) {
	            if(at.getId() == id) return at;
			}
			return WUNDDATEN_WUNDART;
	    }
	}
}
