/*
 * Stores one per-user setting row: a type code, an active flag, two integers and a string, whose
 * meaning depends on the setting. UserSettingType lists the known setting codes. getId gives a
 * constant's code, and getByOption maps a code back to its constant.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class UserSetting extends ObjectDB implements Serializable {
    private static final long serialVersionUID = -6176280094442401297L;

    public Integer UserID = null;

    public int Type = 0;

    public int Aktiv = 0;

    public int Num1 = 0;

    public int Num2 = 0;

    public String Str1 = "";

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UserSetting)) {
            return false;
        }

        UserSetting userSetting = (UserSetting) o;

        // Compares the superclass state and every setting field; the int fields are boxed when
        // passed to isFieldEqual.
        return super.equals(o)
                && isFieldEqual(this.UserID, userSetting.UserID)
                && isFieldEqual(this.Type, userSetting.Type)
                && isFieldEqual(this.Aktiv, userSetting.Aktiv)
                && isFieldEqual(this.Num1, userSetting.Num1)
                && isFieldEqual(this.Num2, userSetting.Num2)
                && isFieldEqual(this.Str1, userSetting.Str1);
    }

    /**
     * The codes have gaps: 17, 21, 30, 32 and 46 have no constant, so getByOption returns null for
     * them as for any unknown code. A new constant needs a code not already used, because
     * getByOption returns the first match.
     */
    public enum UserSettingType {
        AdressbuchFilter(1),
        UebergabeBuchVorschauLines(2),
        MassnahmenAnsicht(3),
        MassnahmenVorschauZeilen(4),
        DienstplanungMitarbeiter(5),
        DienstplanungZeilen(6),
        EinsatzplanungAnsicht(7),
        EinsatzplanungTouren(8),
        EinsatzplanungDatum(9),
        LeistKatalogLastGruppe(10),
        StandardKatalogLastGruppe(11),
        AndroidWear(12),
        Sprache(13),
        Theme(14),
        Notification(15),
        Orientation(16),
        AlertZeitbasiertLeistung(18),
        MedikamentSearch(19),
        MedikamentIsamSearch(20),
        SchmerzProtokollSkala(22),
        HeutigeMassnahmenSchicht(23),
        HeutigeMassnahmenLines(24),
        HeutigeMassnahmenRoutine(25),
        HeutigeMassnahmenAbgezeichnet(26),
        UnterschriftenZeitraum(27),
        MassnahmenFilter(28),
        LastTour(29),
        BockBenachrichtigung(31),
        UebergabeBuchSource(33),
        KlientEinsaetzeGruppieren(34),
        KlientEinsaetzeZeitraum(35),
        LetztesFahrzeug(36),
        MarkNewItems(37),
        DateiablageOrdner(38),
        AuslaufendeBWBemerkung(39),
        AlertEinsatzDauer(40),
        FahrtenbuchLetzterStartpunkt(41),
        FahrtenbuchLetzterZielpunkt(42),
        KlientenAkteFilter(43),
        HeutigeMassnahmenBesonderes(44),
        UebergabeBuchKategorie(45),
        ForceBatteryOptimization(47),
        HeutigeMassnahmenArt(48),
        KlientenGruppenFilter(49),
        HeutigeMassnahmenWriteOnly(50),
        UebergabeBuchKennzeichen(51),
        UebergabeBuchKlientGruppe(52),
        KlientAuftraegeVerordnungArt(53),
        EinsatzPlanungZeitraum(54),
        SitzungListeKontaktArt(55),
        KlientMerkmaleMerkmalArt(56),
        MainFrmDashboardMerkmalArt(57),
        KlientBerichteKategorien(58),
        KlientSitzungenZeitraum(59),
        KlientHausnotrufAnzeige(60),
        KlientHausnotrufTyp(61),
        KlientUnterschriftenFilterAnzeige(62),
        KlientUnterschriftenFilterGruppierung(63),
        KitaStatusFilter(64),
        KlientFixierungFilterArt(65),
        ShowVoiceInputWithSoftkeyboard(66),
        FahrtenbuchLetzterStartpunktId(67),
        FahrtenbuchLetzterZielpunktId(68),
        KlientDokumenteSortFilter(69),
        DiscoveredFeatures(70),
        MassnahmeOrtFilter(71),
        UebergreifendGruppe(72),
        UebergreifendShowRoutine(73),
        UebergreifendShowAbgezeichnet(74),
        UebergreifendFilterTour(75),
        UebergreifendFilterArt(76),
        UebergreifendShowWriteOnly(77),
        UebergreifendLines(78),
        UebergreifendOrt(79),
        GruppenAngeboteAbgezeichnet(80),
        GruppenAngeboteWriteOnly(81),
        GruppenAngeboteRoutine(82),
        DaldaroHandsfreeEnable(83),
        MitarbeiterLoginType(84),
        UebergabebuchTour(85),
        DateiablageVorschau(86),
        BiometrischerLogin(87),
        SpeechPermissionDenied(88),
        EinsatzlisteUebergreifend(89),
        SitzungEditZielFilterTyp(90),
        KlientUnterschriftenFilterTyp(91),
        SpeechAssistantTyp(92),
        SpeechRecognitionTyp(93),
        SourceLanguage(94),
        TargetLanguage(95),
        UebergreifendSchicht(96),
        MedikamentGruppierung(97);

        /**
         * The numeric code that getId returns and getByOption matches against.
         */
        int option;

        UserSettingType(int option) {
            this.option = option;
        }

        public int getId() {
            return this.option;
        }

        /**
         * Scans the constants in declaration order. For example, 14 gives Theme and 17 gives null.
         */
        public static UserSettingType getByOption(int id) {
            for (UserSettingType state : values()) {
                if (state.option == id) {
                    return state;
                }
            }
            return null;
        }
    }
}
