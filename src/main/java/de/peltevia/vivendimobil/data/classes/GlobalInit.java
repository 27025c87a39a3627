/*
 * Models one entry of a typed lookup or option table, sortable and comparable by its order value
 * and display text. setGlobalInitType turns a numeric code into a GlobalInitType, and the same
 * code can mean a different type for each GlobalInitDB source. Text fields hold pipe-separated
 * segments that the position getters read. The display string, the isAnwesend flag and the
 * BEZIEHUNG case all depend on that segmentation. The attached GlobalInitDetail records are
 * searched by their detail type, and two orderings exist: compare() for Comparator use and
 * compareTo() for ObjectDB ordering.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.ChoiceListBuilder;
import unnamed.MultiInterfaceAdapter;

/**
 * Acts both as a data object and as a Comparator of other GlobalInit instances. The instance used
 * as the Comparator decides the sort mode through its own iSortType, not through the objects being
 * compared.
 */
public class GlobalInit extends ObjectDB implements Comparator<GlobalInit> {
    public static final int ID_BEREICHSABHAENGIGE_OPTION_KATEGORIE = 4;
    public static final int ID_BEREICHSABHAENGIGE_OPTION_AnAbwesenheitenKontinuierlichErfassen = 8;
    public static final int ID_BEREICHSABHAENGIGE_OPTION_Plan_automatisch_freigeben = 16;
    public static final int ID_BEREICHSABHAENGIGE_OPTION_Bewegungsplan_Fingertest_Doku = 18;
    public static final int ID_BEREICHSABHAENGIGE_OPTION_NeuAuftragUhrzeitgenau = 23;
    public static final int ID_BEREICHSABHAENGIGE_OPTION_Massplan_Ohne_Zeitangabe = 20;
    public static final int ID_BEREICHSABHAENGIGE_OPTION_NeuAuftragBemerkungUebernehmen = 28;
    private static final long serialVersionUID = -5280011045943011933L;
    public static final int SORT_REIHENFOLGE = 1;
    public static final int SORT_ALPHA = 2;

    /**
     * Main text, may hold several segments separated by '|'. toString and getInitContAtPos read
     * it, and when it is empty toString falls back to InitCont2.
     */
    public String InitCont = "";
    /**
     * Secondary text, also '|'-separated. It is the display fallback when InitCont is empty, and
     * isAnwesend reads its third segment (index 2).
     */
    public String InitCont2 = "";
    public int    iStringZahl = 0;
    public int    Reihenfolge = 0;
    /**
     * Only the value 1 marks the entry inactive, see isValid. 0, 2 or any other number counts as
     * active.
     */
    public int    Deaktiviert = 0;
    /**
     * Set directly or through setGlobalInitType. It stays null until one of them assigns it, and
     * toString and equals both tolerate null here.
     */
    public GlobalInitType Type;
    /**
     * Selects which code table setGlobalInitType uses. It defaults to NG but is not consulted
     * automatically; callers pass the source explicitly.
     */
    public GlobalInitDB DBType = GlobalInitDB.NG;
    public ArrayList<GlobalInitDetail> Details = new ArrayList<>();
    /**
     * Gson reads and writes this field under the JSON key "ServerId" instead of the Java field
     * name.
     */
    @SerializedName("ServerId")
    public int DBIndex = 0;
    public Integer DBIndexDevice = null;
    public Integer Bereich = null;
    /**
     * Read only by compare(), never by compareTo(). The field initializer already gives
     * SORT_REIHENFOLGE, so the three-argument constructor also ends up in order-value mode.
     */
    private int iSortType = SORT_REIHENFOLGE;
    public static String OPT_STORNO_BEGRUENDUNG_PFLICHT = "Stornierung: Begründung Pflichteintrag";
    public static String OPT_STORNO_DAYS_BACK = "Stornierung: Innerhalb von X Tagen (Standard 2 Tage)";
    public static String OPT_AN_ABWESENHEIT_PRO_VERLAUF_ERFASSEN = "An-/Abwesenheit pro Verlauf erfassen";
    public static String OPT_NUR_GUELTIGE_LEIST_IM_BEREICH = "NurGültigeLeistImBereich";

    public static String OPTION_ADHOC_MASSNAHME_MIT_BERICHT = "Maßnahme ohne Bericht speichern";
    public static String OPTION_ADHOC_FOR_BEDDING_GENERATION = "Leistung für Lagerung/Bewegungsplan erzeugen";
    public static String OPTION_SERVICE_TYPE_FOR_MEDICATION = "Leistung für Medikamentengabe erzeugen";
    public static String OPTION_SERVICE_TYPE_FOR_BTM = "Leistung für BTM Medikamentengabe erzeugen";
    public static String OPTION_SERVICE_TYPE_FOR_INFUSION = "Leistung für Infusion erzeugen";
    public static String OPTION_MASSNAHME_LEISTUNG_SYNC = "Leistungszuordnung wird beim Abzeichnen einer Maßnahme direkt erstellt";
    public static String OPTION_LAENDERKENNUNG = "Länderkennung";
    public static String OPTION_KLIENTEN_NUMMER = "KlientennummerFrei";
    public static String OPTION_MEDIKAMENTE_VERDICHTEN = "Medikamente verdichten";
    public static String OPTION_MEDIKAMENTE_VERDICHTEN_OHNE_BTM = "Medikamente verdichten nicht bei BTM";

    public static String OPTION_NACHTRAEGLICH_ABH = "Nachträglich abhaken";
    public static String OPTION_ZweitePKMitKennwort = "ZweitePKMitKennwort";
    public static String OPTION_BALANCE_MIN_EXPORT = "BilanzierungMinAus";
    public static String OPTION_BALANCE_MAX_EXPORT = "BilanzierungMaxAus";
    public static String OPTION_BALANCE_MIN_IMPORT = "BilanzierungMinEin";
    public static String OPTION_BALANCE_MAX_IMPORT = "BilanzierungMaxEin";


    /**
     * Use this constructor to get a Comparator with a chosen mode. Pass SORT_ALPHA to skip the
     * Reihenfolge check and order by display text alone.
     */
    public GlobalInit(int iSortType) {
        super();
        this.iSortType = iSortType;
    }

    public GlobalInit() {
        super();
        this.iSortType = SORT_REIHENFOLGE;
    }

    /**
     * Sets the inherited externalId, the text and the type directly. DBType keeps its NG default
     * and setGlobalInitType is not called, so the given type is used as is.
     */
    public GlobalInit(Integer id, String sInitCont, GlobalInitType type) {
        this.externalId = id;
        InitCont = sInitCont;
        Type = type;
    }

    /**
     * Reports a null parameter or a wrong class through ChoiceListBuilder.throwIllegalArgument.
     * The class test uses getClass() against the given Type, so only an exact class match passes
     * and a subclass instance is reported too.
     */
    public void checkCompareParameter(ObjectDB inO, Type inType) {
        if(inO == null) { ChoiceListBuilder.throwIllegalArgument("Parameter darf nicht null sein"); }
        else if(inO.getClass() != inType) { ChoiceListBuilder.throwIllegalArgument("Parameter muss Instanz von ", inType, " sein", "");}
    }

    /**
     * Higher Reihenfolge sorts first in SORT_REIHENFOLGE mode. Example: o1 has 5 and o2 has 3, so
     * o2 < o1 and the result is -1, putting o1 ahead. Equal values, or any other mode, fall
     * through to the text comparison.
     */
    @Override
    public int compare(GlobalInit o1, GlobalInit o2) {
        if(iSortType == SORT_REIHENFOLGE){
            if(o2.Reihenfolge>o1.Reihenfolge) return 1;
            else if(o2.Reihenfolge<o1.Reihenfolge) return -1;
        }
        // Ties are broken on toString(), so for BEZIEHUNG entries only the first InitCont segment
        // takes part in the ordering.
        return compareStrings(o1.toString(), o2.toString());
    }

    /**
     * Orders by ascending Reihenfolge and then by display text. Example: this has 3 and the other
     * has 5, which returns -1, so this comes first. That is the opposite direction to compare() in
     * SORT_REIHENFOLGE mode.
     */
    @Override
    public int compareTo(ObjectDB o1) {
        // The class check runs before the cast, so a non-GlobalInit argument is reported there
        // rather than failing as a ClassCastException on the next line.
        this.checkCompareParameter(o1, GlobalInit.class);
        GlobalInit into = (GlobalInit)o1;
        if(into == null) { return -1; }
        if(Reihenfolge>into.Reihenfolge) return 1;
        else if(Reihenfolge<into.Reihenfolge) return -1;
        return compareStrings(this.toString(), into.toString());
    }

    /**
     * Null-aware string ordering. Two nulls, or equal strings, give 0 through TextUtils.equals. A
     * null sorts after any non-null value: ("a", null) returns -1, so "a" comes first. Otherwise
     * the result is String.compareTo, which is case-sensitive and compares UTF-16 code units.
     */
    public int compareStrings(String value1, String value2) {
        if(TextUtils.equals(value1, value2))
            return 0;
        else if(value1==null)
            return 1;
        else if(value2==null)
            return -1;
        else
            return value1.compareTo(value2);
    }

    /**
     * Display text used for sorting and in lists. An empty or null InitCont returns InitCont2 as
     * it is, even when that is empty too. BEZIEHUNG entries show only the part before the first
     * '|': "A|B" gives "A". Every other type returns the full InitCont.
     */
    public String toString(){
        if(TextUtils.isEmpty(InitCont)) return InitCont2;

        if(Type != null &&
                Type.equals(GlobalInit.GlobalInitType.BEZIEHUNG)) {
            return  getInitContAtPos(0);
        }
        else
            return InitCont;
    }

    /**
     * Equality needs the inherited ObjectDB equality plus matching InitCont, InitCont2 and Type.
     * Reihenfolge, Deaktiviert, Details and the indices are not compared, so two entries differing
     * only there count as equal.
     */
    @Override
    public boolean equals(Object other){
        if (!(other instanceof GlobalInit))return false;

        GlobalInit rhs = (GlobalInit) other;
        return super.equals(rhs)
                && isFieldEqual(InitCont, rhs.InitCont)
                && isFieldEqual(InitCont2, rhs.InitCont2)
                && isFieldEqual(Type, rhs.Type);
    }

    /**
     * Maps a numeric code to a GlobalInitType. Each source has its own table, so a code is only
     * meaningful together with vType. Example: 16 gives Konfession for NG but FAHRTENBUCHART for
     * FP, and 203 gives SCHICHT for PD but WUNDDATENGRUPPE for WD. A code not listed for that
     * source, or a null vType, leaves Type exactly as it was.
     */
    public void setGlobalInitType(int iType, GlobalInitDB vType){
        if(vType == GlobalInitDB.NG) {
            switch (iType) {
                case 12:
                    this.Type = GlobalInitType.FamilienStand;
                    break;
                case 13:
                    this.Type = GlobalInitType.PERSONEN_FUNKTIONEN;
                    break;
                case 14:
                    this.Type = GlobalInitType.PERSONEN_FACHRICHTUNGEN;
                    break;
                case 16:
                    this.Type = GlobalInitType.Konfession;
                    break;
                case 17:
                    this.Type = GlobalInitType.ANREDE;
                    break;
                case 19:
                    this.Type = GlobalInitType.EINSATZZEIT;
                    break;
                case 27:
                    this.Type = GlobalInitType.Nationalitaet;
                    break;
                case 28:
                    this.Type = GlobalInitType.MitarbeiterQualifikation;
                    break;
                case 31:
                    this.Type = GlobalInitType.Bezirk;
                    break;
                case 32:
                    this.Type = GlobalInitType.Gemeinde;
                    break;
                case 33:
                    this.Type = GlobalInitType.VerordnungsArt;
                    break;
                case 34:
                    this.Type = GlobalInitType.VERSICHERUNGSSTATUS;
                    break;
                case 36:
                    this.Type = GlobalInitType.EinsatzZeitOptionen;
                    break;
                case 37:
                    this.Type = GlobalInitType.PFLEGESTUFE;
                    break;
                case 38:
                    this.Type = GlobalInitType.PFLEGESTATUS;
                    break;
                case 39:
                    this.Type = GlobalInitType.SONDERSTATUS;
                    break;
                case 55:
                    this.Type = GlobalInitType.LEISTUNGSTYP;
                    break;
                case 61:
                    this.Type = GlobalInitType.PERSONEN_MERKMALE;
                    break;
                case 92:
                    this.Type = GlobalInitType.MitarbeiterBeruf;
                    break;
                case 94:
                    this.Type = GlobalInitType.Land;
                    break;
                case 95:
                    this.Type = GlobalInitType.Bundesland;
                    break;
                case 98:
                    this.Type = GlobalInitType.TERMIN_KATEGORIE;
                    break;
                case 720:
                    this.Type = GlobalInitType.BEWILLIGUNG_STATUS;
                    break;
                case 725:
                    this.Type = GlobalInitType.ADRESSE_LAGE;
                    break;
                case 742:
                    this.Type = GlobalInitType.BarcodeGruppe;
                    break;
                case 717:
                    this.Type = GlobalInitType.SITZUNG_STATUS;
                    break;
                case 136:
                    this.Type = GlobalInitType.CRM_KATEGORIEN_GRUPPEN;
                    break;
                case 137:
                    this.Type = GlobalInitType.CRM_KATEGORIEN;
                    break;
                case 734:
                    this.Type = GlobalInitType.CRM_KONTAKTARTEN;
                    break;
                case 139   :
                    this.Type = GlobalInitType.Glaubensrichtung;
                    break;
                case 151   :
                    this.Type = GlobalInitType.PV_TEILVISITE;
                    break;
                case 159   :
                    this.Type = GlobalInitType.VERLAUFART;
                    break;
                case 160   :
                    this.Type = GlobalInitType.MUENDIGKEIT;
                    break;
                case 164   :
                    this.Type = GlobalInitType.Volksgruppe;
                    break;
                case 177   :
                    this.Type = GlobalInitType.Pfarrei;
                    break;
                case 181   :
                    this.Type = GlobalInitType.BEZIEHUNG;
                    break;
                case 219   :
                    this.Type = GlobalInitType.FREIHEITSBESCHRAENKUNG;
                    break;
                case 234   :
                    this.Type = GlobalInitType.FIXIERUNG;
                    break;
                case 241   :
                    this.Type = GlobalInitType.KLIENT_MERKMAL;
                    break;
                case 276   :
                    this.Type = GlobalInitType.KLIENT_MERKMALGRUPPE;
                    break;
                case 289   :
                    this.Type = GlobalInitType.ALLERGIE_FORM;
                    break;
                case 314   :
                    this.Type = GlobalInitType.SCHLUESSEL_ART;
                    break;
                case 316   :
                    this.Type = GlobalInitType.ALLERGIE_AUSPRAEGUNG;
                    break;
                case 417   :
                    this.Type = GlobalInitType.SIGN_PK;
                    break;

                // Code 1 maps to the options type of the chosen source: NG_OPTIONEN here,
                // PD_OPTIONEN under PD and WD_OPTIONEN under WD. FP has no case for 1.
                case 1  :
                    this.Type = GlobalInitType.NG_OPTIONEN;
                    break;
            }
        }
        else if(vType == GlobalInitDB.PD) {
            switch (iType) {
                case 319   :
                    this.Type = GlobalInitType.DIAGNOSEN_STATUS;
                    break;
                case 222   :
                    this.Type = GlobalInitType.MEDIKAMENT_DAREICHNUNG;
                    break;
                case 388   :
                    this.Type = GlobalInitType.HILFSMITTEL_ERGEBNIS;
                    break;
                case 270   :
                    this.Type = GlobalInitType.HILFSMITTEL_LAGERUNG;
                    break;
                case 761   :
                    this.Type = GlobalInitType.HILFSMITTEL_RISIKOBEWERTUNG;
                    break;
                case 762   :
                    this.Type = GlobalInitType.HILFSMITTEL_RAUMZUORDNUNG;
                    break;
                case 764   :
                    this.Type = GlobalInitType.SPRITZSCHEMA;
                    break;
                case 765   :
                    this.Type = GlobalInitType.SPRITZSTELLE;
                    break;
                case 767   :
                    this.Type = GlobalInitType.BERICHT_STANDARDS;
                    break;
                case 302   :
                    this.Type = GlobalInitType.MEDIKAMENT_APPLIKATION;
                    break;
                case 389   :
                    this.Type = GlobalInitType.HILFSMITTEL_MESSGERAET;
                    break;
                case 264   :
                    this.Type = GlobalInitType.KLIENTEN_MARKIEREN;
                    break;
                case 284   :
                    this.Type = GlobalInitType.SCHMERZ_FREMDEINSCHAETZUNG;
                    break;
                case 254   :
                    this.Type = GlobalInitType.BILANZIERUNG_ART;
                    break;
                case 256   :
                    this.Type = GlobalInitType.HILFSMITTEL_GERAETETYP;
                    break;
                case 218   :
                    this.Type = GlobalInitType.BESONDERESART;
                    break;
                case 212   :
                    this.Type = GlobalInitType.HYGIENE_TYP;
                    break;
                case 331   :
                    this.Type = GlobalInitType.MASSNAHME_ANSICHT_DETAILS;
                    break;
                case 266   :
                    this.Type = GlobalInitType.HILFSMITTEL_VON;
                    break;
                case 263   :
                    this.Type = GlobalInitType.DIAGNOSEN_KATALOG;
                    break;
                case 274   :
                    this.Type = GlobalInitType.MASSNAHME_HILFEFORM;
                    break;
                case 399   :
                    this.Type = GlobalInitType.VITALWERT_SAMMELERFASSUNG;
                    break;
                case 208   :
                    this.Type = GlobalInitType.HILFSMITTEL_ART;
                    break;
                case 383   :
                    this.Type = GlobalInitType.MASSNAHMEN_ORTE;
                    break;
                case 268   :
                    this.Type = GlobalInitType.HILFSMITTEL_KONTROLLART;
                    break;
                case 310   :
                    this.Type = GlobalInitType.HILFSMITTEL_AUSSTATTUNG;
                    break;
                case 376   :
                    this.Type = GlobalInitType.HILFSMITTEL_MODELL;
                    break;
                case 260   :
                    this.Type = GlobalInitType.ERNAEHRUNG_FORM;
                    break;
                case 205   :
                    this.Type = GlobalInitType.ERNAEHRUNG_KOSTFORM;
                    break;
                case 408 :
                    this.Type = GlobalInitType.HYGIENE_ART;
                    break;
                case 303 :
                    this.Type = GlobalInitType.MASSNAHME_ART;
                    break;
                case 214  :
                    this.Type = GlobalInitType.DIAGNOSEN_ARTEN;
                    break;
                case 277 :
                    this.Type = GlobalInitType.BERICHTSKATEGORIE;
                    break;
                case 278 :
                    this.Type = GlobalInitType.UMBENENNUNGEN_PD;
                    break;
                case 203   :
                    this.Type = GlobalInitType.SCHICHT;
                    break;
                case 282  :
                    this.Type = GlobalInitType.BEREICHSABHAENGIGE_OPTIONEN;
                    break;
                case 202 :
                    this.Type = GlobalInitType.ZEITRAUM;
                    break;
                case 728  :
                    this.Type = GlobalInitType.FORMULAR_CATEGORY;
                    break;
                case 211 :
                    this.Type = GlobalInitType.VITALWERT_MESSART;
                    break;
                case 724 :
                    this.Type = GlobalInitType.HILFSMITTEL_TAGESTASTE_RYTHMUS;
                    break;
                case 384 :
                    this.Type = GlobalInitType.EVALUIERUNG_TENDENZ;
                    break;
                case 712 :
                    this.Type = GlobalInitType.BERICHT_KATEGORIE_MASSNAHME;
                    break;
                case 315 :
                    this.Type = GlobalInitType.BESTANDSFUEHRUNG;
                    break;
                case 236 :
                    this.Type = GlobalInitType.ASSESSMENT_CATEGORY;
                    break;
                case 255   :
                    this.Type = GlobalInitType.MEDIKAMENT_EINHEIT;
                    break;
                case 1  :
                    this.Type = GlobalInitType.PD_OPTIONEN;
                    break;
            }
        }
        else if(vType == GlobalInitDB.WD) {
            switch(iType){
                case -123:
                    this.Type = GlobalInitType.KOERPERSTELLE;
                    break;
                case 201:
                    this.Type = GlobalInitType.ERWORBEN;
                    break;
                case 203:
                    this.Type = GlobalInitType.WUNDDATENGRUPPE;
                    break;
                case 204:
                    this.Type = GlobalInitType.WUNDDATENELEMENT;
                    break;
                case 202:
                    this.Type = GlobalInitType.WUNDART;
                    break;
                case 205:
                    this.Type = GlobalInitType.EINSCHRAENKUNG;
                    break;
                case 206:
                    this.Type = GlobalInitType.EINFLUSSFAKTOR;
                    break;
                // Codes 1 and 3 both map to WD_OPTIONEN, so the two values cannot be told apart
                // after mapping.
                case 1:
                case 3 :
                    this.Type = GlobalInitType.WD_OPTIONEN;
                    break;
            }
        }
        else if(vType == GlobalInitDB.FP) {
            switch (iType) {
                case 16 :
                    this.Type = GlobalInitType.FAHRTENBUCHART;
                    break;
                case 15:   // FP_OPTIONEN
                    this.Type = GlobalInitType.FP_OPTIONEN;
                    break;
                case 8:
                    this.Type = GlobalInitType.TANKSTELLEN;
                    break;
            }
        }
    }

    /**
     * Enumerates the supported entry types, each with its own numeric id from 10000 upward. These
     * ids are separate from the per-source codes used in setGlobalInitType and are what get()
     * resolves.
     */
    public enum GlobalInitType {
        KOERPERSTELLE(10000),
        WUNDART(10002),
        WUNDDATENGRUPPE(10003),
        WUNDDATENELEMENT(10004),
        ERWORBEN(10005),
        EINFLUSSFAKTOR(10006),
        EINSCHRAENKUNG(10007),
        KATEGORIE(10008),
        PFLEGESTUFE(10009),
        FAHRTENBUCHART(10010),
        BEZIEHUNG(10011),
        BERICHTSKATEGORIE(10012),
        SCHICHT(10013),
        EINSATZZEIT(10014),
        ANREDE(10015),
        PFLEGESTATUS(10016),
        TANKSTELLEN(10017),
        FP_OPTIONEN(10018),
        WD_OPTIONEN(10019),
        SITZUNG_STATUS(10020),
        TERMIN_KATEGORIE(10021),
        BEWILLIGUNG_STATUS(10022),
        PV_TEILVISITE(10023),
        ASSESSMENT_CATEGORY(10024),
        FORMULAR_CATEGORY(10025),
        ADRESSE_LAGE(10026),
        BarcodeGruppe(10027),
        Konfession(10028),
        Nationalitaet(10029),
        FamilienStand(10030),
        Pfarrei(10031),
        Gemeinde(10032),
        Bezirk(10033),
        Volksgruppe(10034),
        Glaubensrichtung(10035),
        SITZUNG_OPTIONEN(10036),
        EinsatzZeitOptionen(10037),
        MitarbeiterBeruf(10038),
        MitarbeiterQualifikation(10039),
        ZEITRAUM(10040),
        BESONDERESART(10041),
        EVALUIERUNG_TENDENZ(10042),
        SONDERSTATUS(10043),
        VerordnungsArt(10044),
        Land(10045),
        Bundesland(10046),
        VERSICHERUNGSSTATUS(10047),
        PERSONEN_FUNKTIONEN(10048),
        PERSONEN_MERKMALE(10049),
        KLIENT_MERKMAL(10050),
        KLIENT_MERKMALGRUPPE(10051),
        DIAGNOSEN_ARTEN(10052),
        DIAGNOSEN_KATALOG(10053),
        DIAGNOSEN_STATUS(10054),
        ALLERGIE_FORM(10055),
        ALLERGIE_AUSPRAEGUNG(10056),
        SCHLUESSEL_ART(10057),
        HILFSMITTEL_ART(10058),
        HILFSMITTEL_MODELL(10059),
        HILFSMITTEL_AUSSTATTUNG(10060),
        HILFSMITTEL_GERAETETYP(10061),
        HILFSMITTEL_TAGESTASTE_RYTHMUS(10062),
        LEISTUNGSTYP(10063),
        KLIENTEN_MARKIEREN(10064),
        MEDIKAMENT_EINHEIT(10065),
        MEDIKAMENT_APPLIKATION(10066),
        MEDIKAMENT_DAREICHNUNG(10067),
        BEREICHSABHAENGIGE_OPTIONEN(10068),
        CRM_KATEGORIEN(10069),
        CRM_KATEGORIEN_GRUPPEN(10070),
        CRM_KONTAKTARTEN(10071),
        SCHMERZ_FREMDEINSCHAETZUNG(10072),
        SCHMERZ_CUT_OFF(10073),
        BILANZIERUNG_ART(10074),
        PD_OPTIONEN(10075),
        HYGIENE_TYP(10076),
        HYGIENE_ART(10077),
        HILFSMITTEL_LAGERUNG(10078),
        PERSONEN_FACHRICHTUNGEN(10079),
        UMBENENNUNGEN_PD(10080),
        ERNAEHRUNG_KOSTFORM(10081),
        ERNAEHRUNG_FORM(10082),
        MUENDIGKEIT(10083),
        BERICHT_KATEGORIE_MASSNAHME(10084),
        VITALWERT_SAMMELERFASSUNG(10085),
        BESTANDSFUEHRUNG(10086),
        MASSNAHME_ANSICHT_DETAILS(10087),
        STANDARD_PROFILE(10088),
        MASSNAHME_ART(10089),
        VITALWERT_MESSART(10090),
        NG_OPTIONEN(10091),
        MASSNAHMEN_ORTE(10092),
        HILFSMITTEL_KONTROLLART(10093),
        HILFSMITTEL_VON(10094),
        HILFSMITTEL_MESSGERAET(10095),
        HILFSMITTEL_ERGEBNIS(10096),
        SIGN_PK(10097),
        FIXIERUNG(10098),
        FREIHEITSBESCHRAENKUNG(10099),
        MASSNAHME_HILFEFORM(10100),
        HILFSMITTEL_RISIKOBEWERTUNG(10101),
        HILFSMITTEL_RAUMZUORDNUNG(10102),
        SPRITZSCHEMA(10103),
        SPRITZSTELLE(10104),
        VERLAUFART(10105),
        BERICHT_STANDARDS(10106);

        int id;

        GlobalInitType(int idx) {
            this.id = idx;
        }

        public int getId() {
            return this.id;
        }

        /**
         * Searches values() one by one for a matching id. Example: get(10011) returns BEZIEHUNG.
         * An unknown id such as 5 returns KOERPERSTELLE instead of null, so callers cannot tell a
         * miss from a real KOERPERSTELLE id.
         */
        public static GlobalInitType get(int idx) {
            for (GlobalInitType t : GlobalInitType.values()) {
                if(t.getId()==idx) return t;
            }
            return KOERPERSTELLE;
        }
    }

    /**
     * Source selector for setGlobalInitType. Each constant picks one switch table, and only these
     * four are handled.
     */
    public enum GlobalInitDB {
        NG,
        PD,
        WD,
        FP,
    }

    /**
     * Returns the segment at pos of InitCont2 split on a literal '|' (the regex escape is required
     * because a bare | is alternation). String.split drops trailing empty segments, so "a|b||"
     * yields two parts and pos 2 gives "". pos must not be negative: a negative value passes the
     * length test and the index then fails.
     */
    public String getInitCont2AtPos(int pos) {
        String[] splits = this.InitCont2.split("\\|");
        if(splits.length > pos)
            return splits[pos];
        return "";
    }

    /**
     * Same splitting rules as getInitCont2AtPos, applied to InitCont. Example: "X|Y" with pos 1
     * gives "Y", and pos 2 gives "". toString uses pos 0 for BEZIEHUNG entries.
     */
    public String getInitContAtPos(int pos) {
        String[] splits = this.InitCont.split("\\|");
        if(splits.length > pos)
            return splits[pos];
        return "";
    }

    /**
     * Collects every detail whose Type equals the requested one into a new list, keeping the order
     * of Details. The result is empty, never null, when nothing matches. Each detail must have a
     * non-null Type, because equals is called on it.
     */
    public List<GlobalInitDetail> getDetailList(GlobalInitDetail.GlobalInitDetailType type) {
        ArrayList<GlobalInitDetail> list = new ArrayList<>();
        for(GlobalInitDetail detail:Details) {
            if(detail.Type.equals(type)) {
                list.add(detail);
            }
        }
        return list;
    }

    /**
     * Returns the first matching detail or null, so duplicates of a type after the first are
     * ignored.
     */
    public GlobalInitDetail getDetail(GlobalInitDetail.GlobalInitDetailType type) {
        for(GlobalInitDetail detail:Details) {
            if(detail.Type.equals(type)) {
                return detail;
            }
        }
        return null;
    }

    /**
     * Str1 of the first detail with this type. It returns "" when none matches, which looks the
     * same as a stored empty Str1.
     */
    public String getDetailStr1(GlobalInitDetail.GlobalInitDetailType type) {
        for(GlobalInitDetail detail:Details) {
            if(detail.Type.equals(type)) {
                return detail.Str1;
            }
        }
        return "";
    }

    /**
     * Num1 of the first detail with this type. It returns 0 when none matches, so a missing detail
     * reads the same as a stored 0.
     */
    public int getDetailNum1(GlobalInitDetail.GlobalInitDetailType type) {
        for(GlobalInitDetail detail:Details) {
            if(detail.Type.equals(type)) {
                return detail.Num1;
            }
        }
        return 0;
    }

    /**
     * True only when the third '|' segment of InitCont2 (index 2), after trimming, is exactly "1".
     * Example: "a|b| 1" gives true, while "a|b|01", "a|b" or an empty InitCont2 give false.
     */
    public boolean isAnwesend() {
        if(!TextUtils.isEmpty(InitCont2)) {
            String val = getInitCont2AtPos(2);
            if(!TextUtils.isEmpty(val) && val.trim().equals("1"))
                return true;
        }
        return false;
    }

    /**
     * Entries with Deaktiviert other than 1 count as valid, including negative values and values
     * above 1.
     */
    public boolean isValid() {
        return Deaktiviert != 1;
    }
}
