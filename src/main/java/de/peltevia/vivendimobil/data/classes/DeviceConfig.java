/*
 * One device configuration entry stored as an ObjectDB record, with an option type, an active
 * value, two numbers and a string. The static ints are numeric ids of options and data areas.
 * Several ids are shared by two names: Klienten and Patient are both 1, Einsatzdaten and Einsaetze
 * are both 53, and Sync_Send_Wundfotos and WundBilder are both 93. A nested enum maps sync option
 * numbers from a separate numbering.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class DeviceConfig extends ObjectDB implements Serializable {
    /**
     * Changing this value makes earlier serialized DeviceConfig data unreadable by standard Java
     * deserialization. The same value appears in DeviceInfo.
     */
    private static final long serialVersionUID = 1037313315130039730L;
    /**
     * -1 is the only negative id here; every other id is positive.
     */
    public static int None = -1;
    public static int Surelock = 10000;
    /* Tablet Konfiguration */
    public static int Option_StempelzeitenErfassen = 70; // Stempelzeiten erfassen
    /**
     * The tablet options fill 70 to 87 without gaps. 71 and 72 are declared out of numeric order.
     */
    public static int Option_AutomatischesFahrtenbuch = 72; // Automatisches Fahrtenbuch
    public static int Option_EinsatzStopAnfahrt = 71; // Einsätze beim Start automatisch stoppen
    public static int Option_HinweiseAnzeigen = 73; // Hinweise anzeigen
    public static int Option_EinsatzUnterbrechen = 74; // Einsatz unterbrechen erfassen
    public static int Option_DauerUebersichtEinsatzEnde = 75; // Dauer-Übersicht am Einsatz-Ende anzeigen
    public static int Option_ZeitbasiertErfassungs = 76; // zeitbasierten Erfassungsmodus verwenden

    public static int Option_SendDeviceState = 77; // Send Device State
    public static int Option_EinsatzKarenzMinuten = 78; // Einsatz Karenzzeit für Leistungserfassung
    public static int Option_BerichtZusatzBeiAbweichung = 79; // Berichtszusatz bei Abweichung
    public static int Option_EinsatzGruppieren = 80; // Einsätze minütlich gruppieren
    public static int Option_HinweisAuslaufendeVerordnungen = 81; //Warnung bei auslaufenden Verordnungen
    public static int Option_CheckMitarbeiterQualifikation = 82; //Prüft Mitarbeiter Qualifikation und zeigt bei Verstoss eine Warnung
    public static int Option_AutoLogoutMinuten = 83; // Automatisch ausloggen sobald x Minuten im Startfenster verbracht werden
    public static int Option_VereinfachteErfassung = 84; // Vereinfachte Erfassung ohne Auswahl einer Leistung
    public static int Option_EinsatzBestaetigenWischen = 85; // Zusageliste mit oder ohne Wisch-Geste
    public static int Option_RisikoMerkmalSymbol = 86; // Pflegemerkmale: Symbole pro Merkmal anzeigen oder nur ein Risiko Symbol, wenn Merkmal gesetzt
    public static int Option_KlientMassnahmeInfoChip = 87;
    // Geräte Setting Sync
    public static int Sync_Receive_Mode = 90; // Daten holen: Komprimiert=0/Benutzer=1/Gerät=2
    public static int Sync_Send_Mode = 91; // Daten senden: Komprimiert=0/Benutzer=1/Gerät=2
    /**
     * Same number as WundBilder below, so sending and capturing wound photos resolve to one id.
     */
    public static int Sync_Send_Wundfotos = 93; // Wundfotos senden: Ja/Nein
    public static int Sync_VerbindungsTimeout = 92; // Server Verbindungstimeout im Offline-Modus (in Sekunden)
    /**
     * Shares 93 with Sync_Send_Wundfotos; changing one without the other separates the two
     * meanings.
     */
    public static int WundBilder = 93; // Wundfotos erfassen
    public static int Barcode = 94;
    /**
     * 95 and 96 are not assigned in this class.
     */
    public static int Sync_While_Roaming = 97;

    /* Allgemeines */
    public static int Klienten = 1;
    /**
     * Alias of Klienten; both select id 1.
     */
    public static int Patient = 1;
    /* Stammdaten */
    public static int PatAdr1 = 2;
    /**
     * The second patient address uses 132 to 147 without gaps, but its order does not mirror the
     * first address. For example, Adr2 Email is 141 and Web is 142, while Adr1 Email is 122 and
     * Web is 125.
     */
    public static int PatAdr2 = 132;
    public static int PatAdr1Tel1 = 3;
    public static int PatAdr1Tel2 = 4;
    public static int PatAdr1Mobil = 5;
    public static int PatAdr1Fax = 6;
    public static int PatAdr2Tel1 = 133;
    public static int PatAdr2Tel2 = 134;
    public static int PatAdr2Mobil = 137;
    public static int PatAdr2Fax = 139;
    /**
     * The info ids of the first address run 126 to 129 in the order Tel1, Tel2, Mobil, Fax. For
     * the second address, Tel2Info (135) comes before Tel1Info (136).
     */
    public static int PatAdr1Tel1Info = 126;
    public static int PatAdr1Tel2Info = 127;
    public static int PatAdr1MobilInfo = 128;
    public static int PatAdr1FaxInfo = 129;
    public static int PatAdr2Tel1Info = 136;
    public static int PatAdr2Tel2Info = 135;
    public static int PatAdr2MobilInfo = 138;
    public static int PatAdr2FaxInfo = 140;
    public static int PatAdr1Zusatz = 121;
    public static int PatAdr1Email = 122;
    public static int PatAdr1Land = 123;
    public static int PatAdr1Bundesland = 124;
    public static int PatAdr1Web = 125;
    public static int PatAdr2Zusatz = 143;
    public static int PatAdr2Email = 141;
    public static int PatAdr2Land = 144;
    public static int PatAdr2Bundesland = 145;
    public static int PatAdr2Web = 142;
    public static int PatAdr1Wohnlage = 130;
    public static int PatAdr1Gemeinde = 131;
    public static int PatAdr2Wohnlage = 146;
    public static int PatAdr2Gemeinde = 147;
    /* Personalien */
    public static int Geburtsname = 116;
    public static int Kundennummer = 117;
    public static int KlientZusatz = 118;
    public static int Geburtsort = 119;
    public static int StandardTour = 120;
    public static int ZweiterVorname = 114;
    public static int NachgestellerTitel = 115;
    public static int PlanungMassnahme = 113;
    public static int NICHTAKTIV_Fremdsysteme = 112;
    /* Soziales */
    public static int VertreterMitarbeiter_OLD = 110;
    public static int BezugsMitarbeiter = 109;
    public static int Bezirk = 107;
    public static int Gemeinde = 108;
    public static int Pfarrei = 106;
    public static int Familienstand = 105;
    public static int Volksgruppe = 104;
    public static int Nationalitaet = 102;
    public static int Nationalitaet2 = 103;
    public static int Glaubensrichtung = 101;
    public static int Konfessionen = 100;
    public static int Vitalwert = 26;
    public static int Wunden = 25;
    public static int Medikamente = 24;
    public static int Verordnungen = 7;
    public static int Kostentraeger = 28;
    public static int LeistungsKatalog = 29;
    public static int Devices = 31;
    public static int Touren = 21;
    public static int MenueService = 193;
    /* Mitarbeiter */
    public static int Mitarbeiter = 15;
    /**
     * The employee address ids are 16 to 20, plus 163 and 164 for email and web.
     */
    public static int MitAdr1 = 16;
    public static int MitAdr1Tel1 = 17;
    public static int MitAdr1Tel2 = 18;
    public static int MitAdr1Mobil = 19;
    public static int MitAdr1Fax = 20;
    public static int MitAdr1Email = 163;
    public static int MitAdr1Web = 164;
    /* Kontakte */
    public static int KtAdr1 = 10;
    public static int KtAdr1Tel1 = 11;
    public static int KtAdr1Tel2 = 12;
    public static int KtAdr1Mobil = 13;
    public static int KtAdr1Fax = 14;
    public static int KtAdr1Email = 178;
    /**
     * The contact info ids span 305 to 312, numbered Tel1, Mobil, Tel2, Fax. For example,
     * KtAdr1MobilInfo is 306 and KtAdr1Tel2Info is 307.
     */
    public static int KtAdr1Tel1Info = 305;
    public static int KtAdr1Tel2Info = 307;
    public static int KtAdr1MobilInfo = 306;
    public static int KtAdr1FaxInfo = 308;
    /**
     * The second contact address uses 179 to 184, right after KtAdr1Email at 178.
     */
    public static int KtAdr2 = 179;
    public static int KtAdr2Tel1 = 180;
    public static int KtAdr2Tel2 = 181;
    public static int KtAdr2Mobil = 182;
    public static int KtAdr2Fax = 183;
    public static int KtAdr2Email = 184;
    public static int KtAdr2Tel1Info = 309;
    public static int KtAdr2Tel2Info = 311;
    public static int KtAdr2MobilInfo = 310;
    public static int KtAdr2FaxInfo = 312;
    /* Bemerkungen */
    public static int Bemerkung = 8;
    /**
     * The remark sub-types run 33 to 41, while the remark area itself is 8.
     */
    public static int BemerkungBemerkung = 36;
    public static int BemerkungEigentum = 34;
    public static int BemerkungVerleih = 35;
    public static int BemerkungDiagnose = 33;
    public static int BemerkungSonstiges = 37;
    public static int BemerkungEinsatzplan = 38;
    public static int BemerkungBiographie = 39;
    public static int BemerkungMedikation = 40;
    public static int BemerkungNotfallblatt = 41;
    /* Medien */
    public static int KlientFoto = 67;
    public static int BenutzerFoto = 68;
    public static int Kontakte = 9;
    public static int MedikamentBestellungen = 45;
    public static int Dienstplan = 52;
    public static int Einsatzdaten = 53;
    /**
     * Alias of Einsatzdaten; both are 53.
     */
    public static int Einsaetze = 53;
    public static int Pflegeberichte = 46;
    public static int Pflegeverlauf = 54;
    public static int KitaWochenbetreuung = 195;
    public static int Unterschriften = 55;
    public static int BereichZuord = 44;
    public static int AMTSCheck = 190;
    /**
     * The export ids 47 to 51 are declared in the order 50, 49, 47, 48, 51.
     */
    public static int ExportBereiche = 50;
    public static int ExportStatus = 49;
    public static int ExportType = 47;
    public static int ExportZeitraum = 48;
    public static int ExportTypeIndizes = 51;
    /**
     * File storage is 169, and its mail feature is 189.
     */
    public static int Dateiablage = 169;
    public static int DateiablageMail = 189;
    public static int Sitzungen = 56;
    public static int Pflegevisiten = 57;
    public static int Assessments = 58;
    public static int Infosammlung = 59;
    public static int Biographie = 60;
    public static int Formulare = 61;
    public static int Bilanzierung = 63;
    public static int SchmerzProtokoll = 65;
    public static int EasyView = 151;
    public static int Fixierung = 150;
    public static int Inkontinenz = 154;
    public static int KlientenNummer = 191;
    public static int Hausnotruf = 155;
    public static int PatMerkmale = 149;
    public static int SIS = 156;
    public static int DevicePflegetyp = 157;
    public static int Hygiene = 158;
    public static int EinsatzLeistungen = 159;
    public static int EinsatzMassnahmen = 160;
    public static int EinsatzMedikamente = 161;
    public static int Bewegungsplan = 162;
    public static int Ernaehrung = 165;
    public static int Anwenderportal = 304;
    public static int PublicDeviceId = 300;
    public static int DeactivateBetaFeatures = 302;
    public static int GooglePushId = 303;
    public static int PatTitel = 43;
    public static int KtGeburtDatum = 42;
    public static int SchluesselVerwaltung = 153;
    public static int PatSchluessel = 198;
    public static int Diagnosen = 152;
    public static int NeuAnlageAssiSchritt = 148;
    /**
     * VXProxyUrl2 (167) is declared before VXProxyUrl1 (166).
     */
    public static int VXProxyUrl2 = 167;
    public static int Bewilligungen = 168;
    public static int VXProxyUrl1 = 166;
    public static int Impfungen = 192;
    /**
     * The warning options outside the 70 to 87 block are 171 to 176 and 185. Here 171 is expiring
     * approvals, 172 remarks, 173 evaluations, 174 borderline vital values, 175 important reports,
     * 176 open SIS and 185 risk markers.
     */
    public static int Option_HinweisAuslaufendeBewilligungen = 171;
    public static int Evaluierungen = 194;
    public static int ZusatzProtokoll = 196;
    public static int GeraetBenutzer = 197;
    public static int CRM = 170;
    public static int Bank = 186;
    public static int Option_HinweisAnstehendeEvaluierungen = 173;
    public static int Option_HinweisWichtigeBerichte = 175;
    public static int Option_HinweisGrenzwertigeVitalwerte = 174;
    public static int Option_HinweisOffeneSIS = 176;
    public static int MitTelIntern = 64;
    public static int Muendigkeit = 177;
    public static int Option_HinweisBemerkungen = 172;
    public static int Option_HinweisRisikoMerkmale = 185;
    /**
     * Read by DateiablageVorlage.canSignPDF as the switch for signing PDF templates.
     */
    public static int UnterschriftenPDF = 188;
    public static int ExportBereichAbrechenbar = 187;

    public static int Aktuelles = 236;

    public static int Card_Klientenlist = 249;
    public static int Card_Arbeitsstatus = 250;

    /**
     * The speech and Daldaro ids form the contiguous block 500 to 506.
     */
    public static int Spracherkennung = 500;
    public static int DaldaroBericht = 501;
    public static int DaldaroVitalwert = 502;
    public static int DaldaroLagerung = 503;
    public static int DaldaroBilanzierung = 504;
    public static int DaldaroWunddoku = 505;
    public static int DaldaroMassnahmen = 506;

    /**
     * The per-entry values; equals compares all five of them in addition to the ObjectDB fields.
     */
    public int OptionType = 0;
    public int Aktiv = 0;
    public int Num1 = 0;
    public int Num2 = 0;
    public String Str1 = "";


    /**
     * Any object that is not a DeviceConfig is unequal. Otherwise the base check and all five
     * value fields must match.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DeviceConfig))
            return false;

        DeviceConfig deviceConfig = (DeviceConfig) object;
        return super.equals(object)
                && isFieldEqual(OptionType, deviceConfig.OptionType)
                && isFieldEqual(Aktiv, deviceConfig.Aktiv)
                && isFieldEqual(Num1, deviceConfig.Num1)
                && isFieldEqual(Num2, deviceConfig.Num2)
                && isFieldEqual(Str1, deviceConfig.Str1);


    }

    /**
     * These numbers are not the ids above. For example, 74 here is HYGIENE_TAGE, while the outer
     * 74 is Option_EinsatzUnterbrechen.
     */
    public enum DeviceSyncOptions {
        WUND_BILDER_ERFASSEN(52),
        WUND_BILDER_ERFASSEN_Laden(53),
        SITZUNG_TAGE(55),
        HYGIENE_TAGE(74);

        /**
         * Package-private and set only by the constructor; getByOption matches against it.
         */
        int option;

        DeviceSyncOptions(int option) {
            this.option = option;
        }

        /**
         * Scans the constants in declaration order. 55 gives SITZUNG_TAGE, and an unlisted number
         * such as 54 gives null.
         */
        public static DeviceSyncOptions getByOption(int option) {
            for (DeviceSyncOptions sync : values()) {
                if (sync.option == option)
                    return sync;
            }
            return null;
        }
    }
}
