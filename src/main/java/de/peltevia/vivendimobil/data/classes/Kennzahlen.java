/*
 * Defines the catalogue of key figures as enum constants, each bound to a fixed numeric code that
 * getByType maps back to a constant, with UNGUELTIG for codes that have no match. getText and
 * GetBeschreibung look up a localized label and a longer hint through the shared
 * Global.appContext, and return an empty string for constants without a case. The remaining
 * methods are fixed switch-based checks and mappings on the constant itself: hasTypSollwert, the
 * two IstAnzahlTyp checks, chart availability, the constant to chart with, and its ChartType.
 * Global.appContext must be set before the two text methods run; no other call order is needed.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.Context;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

/**
 * Constants are declared in code order, but the codes have gaps (no 14, 16, 17, 18 or 21, among
 * others), so ordinal() and getType() drift apart from ArbeitszeitStufeAlt on: its ordinal is 14
 * while its code is 15.
 */
public enum Kennzahlen {
    /**
     * Each argument is the code stored in type. Codes must stay unique, because getByType returns
     * the first constant whose code matches, so a later duplicate could never be found by its
     * code.
     */
    Erloes (0),
    Kosten (1),
    Kostendeckung (2),
    Einsatzzeit (3),
    EinsatzzeitMitFahrzeit (4),
    VerfuegbareEinsatzzeit (5),
    Auslastung (6),
    AuslastungMitFahrzeit (7),
    Zugang (8),
    Abgang (9),
    Puenktlichkeit (10),
    ErloesProEinsatzstunde (11),
    BetreuteKlienten (12),
    ErloesProArbeitsstunde (13),
    /**
     * ArbeitszeitStufeAlt and MitarbeiterProKlient can still be found through getByType, but
     * neither getText nor GetBeschreibung gives them any text.
     */
    ArbeitszeitStufeAlt (15),
    DefizitaereKlienten (19),
    NichtAbgerechnet (20),
    MitarbeiterProKlient (22),
    AusschoepfungSgbXI (27),
    PlaetzeBelegt (31),
    AuslastungBelegung (32),
    ErloesStat (33),
    NichtAbgerechnetStat (35),
    ErloesStatAP (36),
    ErloesStatU (37),
    ErloesStatV (38),
    ErloesStatPflKasse (39),
    ErloesStatKraKasse (40),
    ErloesStatSozTraeger (41),
    ErloesStatPrivat (42),
    BetreuteKlientenStat (44),
    BetreuteKlientenStat87b (45),
    AbrechenbarerTag (46),
    Hoeherstufung (47),
    IstStundenEntw (48),
    MitarbeiterSoll (49),
    MitarbeiterIst (50),
    MitarbeiterAbwesQuote (53),
    MitarbeiterKrankQuote (54),
    DienstStufen (55),
    Mehrarbeit (60),
    EingeschrAlltagsKomp (69),
    ErloesSgbXI39 (70),
    MitarbeiterUrlaubRest (74),
    MitarbeiterUrlaubQuote (77),
    KontengrenzeRot (78),
    KontengrenzeGelb (79),
    RisikoDekubitusQuote (92),
    RisikoSturzQuote (93),
    RisikoKontinenzQuote (94),
    RisikoSchmerzQuote (95),
    RisikoMangelernaehrQuote (96),
    ErloesSgbXI45 (98),
    AnteilSgbXI45 (100),
    AktiveBewilligung (103),
    BetreuteKlientenOffHi (104),
    AnzahlSitzGesamt (105),
    AnzahlSitzGruppe (106),
    StundenBudgets (107),
    DauerSitzungenOhneLstg (108),
    ArbeitWocheDurchschn (109),
    MeineArbeitszeiten (110),
    UeberschritteneBudgets (111),
    ErloesOffHiTraeger (112),
    KostendeckEinzelSitz (117),
    KostendeckGruppenSitz (118),
    ErloesOffHiKontaktform (119),
    DauerSitzungen (120),
    ErloesLautBudget (121),
    ErbrachteFlStunden (122),
    UeberschrittBudgetsEuro (123),
    NichtAbgerechnetOffHi (124),
    NichtAbgerechnetOffHiPro (125),
    SitzungenProStatus (126),
    GruppensitzungenProStatus (127),
    StundenBudgetsPro (128),
    BetreuteKlientenAmbPro (129),
    MitarbeiterSollStundenLtVertrag (130),
    MitarbeiterSollStundenLtVertragPro (131),
    MitarbeiterIstStundenAnteil (132),
    MitarbeiterIstStundenAnteilPro (133),
    MitarbeiterIstStundenGesamt (134),
    MitarbeiterIstStundenGesamtPro (135),
    MitarbeiterDienstTage (136),
    /**
     * Returned by GetTypForChart in place of Mehrarbeit; it has no case of its own in getText or
     * GetBeschreibung.
     */
    MehrarbeitChart (137),
    MitarbeiterWechselProKlient (138),
    EinsatzDauernJeTour (139),
    FahrzeitenJeTour (140),
    EinsaetzeJeTour (141),
    ErloesSgbXI39ProPF (142),
    JahresAusschoepfungSgbXI39ProPF (143),
    JahresPauschaleSgbXI39ProPF (144),

    /**
     * Sentinel returned by getByType for unknown codes; Integer.MAX_VALUE keeps it clear of the
     * real codes, which lie between 0 and 144. It has no case in getText, GetBeschreibung or
     * GetChartType, so it yields empty text and ChartType.DEFAULT, while IsDiagrammMoeglich
     * reports true for it.
     */
    UNGUELTIG (Integer.MAX_VALUE);

    /**
     * Numeric code of the constant, assigned only by the constructor in this code; getType exposes
     * it and getByType matches on it, independent of declaration order.
     */
    int type;

    /**
     * Enum constructors are implicitly private; it runs once per constant when the enum class is
     * initialized and stores that constant's code.
     */
    private Kennzahlen(final int _type) {
        type = _type;
    }

    /**
     * Returns the numeric code, for example 27 for AusschoepfungSgbXI; passing 27 to getByType
     * gives AusschoepfungSgbXI back.
     */
    public int getType() {
        return type;
    }

    /**
     * Resolves the short label from string resources through the application context, so the
     * result follows the current locale. Several constants share one label, e.g. Erloes and
     * ErloesStat both use kennzahl_label_erloese, so the label alone does not identify the
     * constant.
     */
    public String getText() {
        // Global.appContext must be non-null here; otherwise any constant that has a label throws
        // NullPointerException at its getString call.
        Context context = Global.appContext;
        switch (this) {
            case Erloes:
                return context.getString(R.string.kennzahl_label_erloese);
            case Kosten:
                return context.getString(R.string.kennzahl_label_kosten);
            case Kostendeckung:
                return context.getString(R.string.kennzahl_label_kostendeckung);
            case Einsatzzeit:
                return context.getString(R.string.kennzahl_label_einsatzzeit);
            case EinsatzzeitMitFahrzeit:
                return context.getString(R.string.kennzahl_label_einsatzzeit_fahrzeit);
            case VerfuegbareEinsatzzeit:
                return context.getString(R.string.kennzahl_label_einsatzzeit_verfuegbar);
            case Auslastung:
                return context.getString(R.string.kennzahl_label_auslastung);
            case AuslastungMitFahrzeit:
                return context.getString(R.string.kennzahl_label_auslastung_fahrzeit);
            case Zugang:
                return context.getString(R.string.kennzahl_label_zugaenge);
            case Abgang:
                return context.getString(R.string.kennzahl_label_abgaenge);
            case Puenktlichkeit:
                return context.getString(R.string.kennzahl_label_puenktlichkeit);
            case ErloesProEinsatzstunde:
                return context.getString(R.string.kennzahl_label_erloese_einsatzstunde);
            case BetreuteKlienten:
                return context.getString(R.string.kennzahl_label_klienten_betreut);
            case ErloesProArbeitsstunde:
                return context.getString(R.string.kennzahl_label_erloese_arbeitsstunde);
            // ArbeitszeitStufeAlt and MitarbeiterProKlient (below) break out of the switch instead
            // of returning, so they reach the empty-string return just like constants with no
            // case.
            case ArbeitszeitStufeAlt:

                break;
            case DefizitaereKlienten:
                return context.getString(R.string.kennzahl_label_klienten_defizitaer);
            case NichtAbgerechnet:
                return context.getString(R.string.kennzahl_label_nicht_abgerechnet);
            case MitarbeiterProKlient:

                break;
            // ErloesStat reuses the same resource as Erloes, so both show an identical label.
            case ErloesStat:
                return context.getString(R.string.kennzahl_label_erloese);
            case NichtAbgerechnetStat:
                return context.getString(R.string.kennzahl_label_nicht_abgerechnete_erloese);
            case ErloesStatAP:
                return context.getString(R.string.kennzahl_label_erloese_allgemeine_pflege);
            case ErloesStatU:
                return context.getString(R.string.kennzahl_label_erloese_unterkunft);
            case ErloesStatV:
                return context.getString(R.string.kennzahl_label_erloese_verpflegung);
            case ErloesStatPflKasse:
                return context.getString(R.string.kennzahl_label_erloese_pflegeversicherung);
            case ErloesStatKraKasse:
                return context.getString(R.string.kennzahl_label_erloese_krankenkasse);
            case ErloesStatSozTraeger:
                return context.getString(R.string.kennzahl_label_erloese_sozialhilfetraeger);
            case ErloesStatPrivat:
                return context.getString(R.string.kennzahl_label_erloese_eigenanteil);
            // BetreuteKlienten, BetreuteKlientenStat and BetreuteKlientenOffHi all map to
            // kennzahl_label_klienten_betreut.
            case BetreuteKlientenStat:
                return context.getString(R.string.kennzahl_label_klienten_betreut);
            case BetreuteKlientenStat87b:
                return context.getString(R.string.kennzahl_label_betreuung_paragraph_87b);
            case AbrechenbarerTag:
                return context.getString(R.string.kennzahl_label_abrechenbare_tage);
            case Hoeherstufung:
                return context.getString(R.string.kennzahl_label_anzahl_hoeherstufungen);
            case IstStundenEntw:
                return context.getString(R.string.kennzahl_label_ist_stunden_entwicklung);
            case MitarbeiterSoll:
                return context.getString(R.string.kennzahl_label_mitarbeiter_soll);
            case MitarbeiterIst:
                return context.getString(R.string.kennzahl_label_mitarbeiter_ist);
            case MitarbeiterAbwesQuote:
                return context.getString(R.string.kennzahl_label_mitarbeiter_ausfallquote);
            case MitarbeiterKrankQuote:
                return context.getString(R.string.kennzahl_label_mitarbeiter_krankheitsquote);
            case Mehrarbeit:
                return context.getString(R.string.kennzahl_label_mehrarbeit);
            case AusschoepfungSgbXI:
                return context.getString(R.string.kennzahl_label_ausschoepfung_sgbxi);
            case PlaetzeBelegt:
                return context.getString(R.string.kennzahl_label_plaetze_belegt);
            case AuslastungBelegung:
                return context.getString(R.string.kennzahl_label_auslastung_belegung);
            case EingeschrAlltagsKomp:
                return context.getString(R.string.kennzahl_label_eingeschraenkte_alltagskompetenz);
            case ErloesSgbXI39:
                return context.getString(R.string.kennzahl_label_erloese_sgbxi39);
            case MitarbeiterUrlaubRest:
                return context.getString(R.string.kennzahl_label_mitarbeiter_resturlaub);
            case MitarbeiterUrlaubQuote:
                return context.getString(R.string.kennzahl_label_mitarbeiter_urlaubsquote);
            case KontengrenzeRot:
                return context.getString(R.string.kennzahl_label_kontengrenze_rot);
            case KontengrenzeGelb:
                return context.getString(R.string.kennzahl_label_kontengrenze_gelb);
            case DienstStufen:
                return context.getString(R.string.kennzahl_label_dienststufen);
            case RisikoDekubitusQuote:
                return context.getString(R.string.kennzahl_label_risiko_dekubitus);
            case RisikoSturzQuote:
                return context.getString(R.string.kennzahl_label_risiko_sturz);
            case RisikoKontinenzQuote:
                return context.getString(R.string.kennzahl_label_risiko_kontinenz);
            case RisikoSchmerzQuote:
                return context.getString(R.string.kennzahl_label_risiko_schmerz);
            case RisikoMangelernaehrQuote:
                return context.getString(R.string.kennzahl_label_risiko_mangelernaehrung);
            case ErloesSgbXI45:
                return context.getString(R.string.kennzahl_label_erloese_sgbxi45);
            case AnteilSgbXI45:
                return context.getString(R.string.kennzahl_label_anteil_sgbxi45);
            case AktiveBewilligung:
                return context.getString(R.string.kennzahl_label_aktive_bewilligungen);
            case BetreuteKlientenOffHi:
                return context.getString(R.string.kennzahl_label_klienten_betreut);
            case AnzahlSitzGesamt:
                return context.getString(R.string.kennzahl_label_sitzungen_gesamt);
            case AnzahlSitzGruppe:
                return context.getString(R.string.kennzahl_label_gruppensitzungen);
            case StundenBudgets:
                return context.getString(R.string.kennzahl_label_budgets_stunden);
            case DauerSitzungenOhneLstg:
                return context.getString(R.string.kennzahl_label_sitzung_dauer_ohne_leistung);
            case ArbeitWocheDurchschn:
                return context.getString(R.string.kennzahl_label_arbeit_woche_durchschnitt);
            case MeineArbeitszeiten:
                return context.getString(R.string.kennzahl_label_erfasste_arbeitszeiten);
            case UeberschritteneBudgets:
                return context.getString(R.string.kennzahl_label_budgets_ueberschritten);
            case ErloesOffHiTraeger:
                return context.getString(R.string.kennzahl_label_erloese_traeger);
            case KostendeckEinzelSitz:
                return context.getString(R.string.kennzahl_label_sitzung_einzel_kostendeckung);
            case KostendeckGruppenSitz:
                return context.getString(R.string.kennzahl_label_sitzung_gruppe_kostendeckung);
            case ErloesOffHiKontaktform:
                return context.getString(R.string.kennzahl_label_erloese_sitzung_kontaktform);
            case DauerSitzungen:
                return context.getString(R.string.kennzahl_label_sitzungen_dauer);
            case ErloesLautBudget:
                return context.getString(R.string.kennzahl_label_erloese_laut_budget);
            case ErbrachteFlStunden:
                return context.getString(R.string.kennzahl_label_dauer_fachleistungen);
            case UeberschrittBudgetsEuro:
                return context.getString(R.string.kennzahl_label_budgets_ueberschritten_euro);
            // Shares kennzahl_label_nicht_abgerechnet with NichtAbgerechnet; only GetBeschreibung
            // gives the two different texts.
            case NichtAbgerechnetOffHi:
                return context.getString(R.string.kennzahl_label_nicht_abgerechnet);

            case MitarbeiterSollStundenLtVertrag:
                return context.getString(R.string.kennzahl_label_mitarbeiter_soll_lt_vertrag);
            case MitarbeiterIstStundenAnteil:
                return context.getString(R.string.kennzahl_label_mitarbeiter_ist_anteilig);
            case MitarbeiterIstStundenGesamt:
                return context.getString(R.string.kennzahl_label_mitarbeiter_ist_gesamt);
            case MitarbeiterWechselProKlient:
                return context.getString(R.string.kennzahl_label_mitarbeiter_wechsel_pro_klient);


            // Reached by every constant without its own case, among them the ...Pro constants such
            // as StundenBudgetsPro, the ...JeTour constants, the ErloesSgbXI39ProPF group,
            // MitarbeiterDienstTage, MehrarbeitChart and UNGUELTIG.
            default:
                break;
        }

        // Empty string rather than null for constants without a label, so the result can be
        // displayed as is, and isEmpty() tells a missing label apart.
        return "";
    }

    /**
     * Maps a stored code back to its constant by a linear scan; values() returns a fresh array on
     * each call, so each lookup costs one array copy plus up to one comparison per constant.
     * Example: 15 returns ArbeitszeitStufeAlt, while 14, a gap in the numbering, or any negative
     * code returns UNGUELTIG.
     */
    public static Kennzahlen getByType(int type) {
        for (Kennzahlen value : values()) {
            if (value.type == type)
                return value;
        }

        // Unknown codes never yield null, so callers test for UNGUELTIG rather than for null.
        return UNGUELTIG;
    }

    /**
     * True only for the constants in the case list below; every other constant, UNGUELTIG
     * included, goes to the default and returns false.
     */
    public boolean hasTypSollwert() {
        switch (this) {
            case PlaetzeBelegt:
            case Erloes:
            case ErloesProEinsatzstunde:
            case Kosten:
            case Kostendeckung:
            case DefizitaereKlienten:
            case Einsatzzeit:
            case EinsatzzeitMitFahrzeit:
            case Auslastung:
            case AuslastungMitFahrzeit:
            case ErloesStat:
            case ErloesSgbXI39:
            case ErloesStatAP:
            case ErloesStatU:
            case ErloesStatV:
            case ErloesStatPflKasse:
            case ErloesStatKraKasse:
            case ErloesStatSozTraeger:
            case ErloesStatPrivat:
            case KostendeckEinzelSitz:
            case KostendeckGruppenSitz:
            case AnzahlSitzGesamt:
            case AnzahlSitzGruppe:
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * True for the listed constants; the switch has no default, so any unlisted constant drops out
     * of it to return false. AbrechenbarerTag is the one constant here that also answers true to
     * IstAnzahlTypMitDuplikaten.
     */
    public boolean IstAnzahlTyp() {
        switch (this) {
            case BetreuteKlienten:
            case BetreuteKlientenStat:
            case BetreuteKlientenStat87b:
            case AbrechenbarerTag:
            case Hoeherstufung:
            case EingeschrAlltagsKomp:
            case UeberschritteneBudgets:
            case AktiveBewilligung:
            case BetreuteKlientenOffHi:
                return true;
        }

        return false;
    }

    /**
     * True only for AbrechenbarerTag, which IstAnzahlTyp also reports true for, so this narrows
     * that result rather than standing alone.
     */
    public boolean IstAnzahlTypMitDuplikaten() {
        return this == AbrechenbarerTag;
    }

    /**
     * Works as a short exclusion list: only AusschoepfungSgbXI, ArbeitWocheDurchschn and
     * MitarbeiterWechselProKlient return false; any other constant, including one added later
     * without touching this switch, returns true.
     */
    public boolean IsDiagrammMoeglich() {
        switch (this) {
            case AusschoepfungSgbXI:
            case ArbeitWocheDurchschn:
            case MitarbeiterWechselProKlient:
                return false;
            default:
                return true;
        }
    }

    /**
     * Replaces Mehrarbeit with MehrarbeitChart (code 137) for charting and passes every other
     * constant through unchanged. Because MehrarbeitChart has no text case, getText on the result
     * for Mehrarbeit gives an empty string.
     */
    public Kennzahlen GetTypForChart() {
        if (this == Mehrarbeit)
            return MehrarbeitChart;

        return this;
    }

    /**
     * Picks the chart style with a switch that has no default: listed constants return STACKED,
     * except Puenktlichkeit, which alone returns STACKED_100, and every other constant falls
     * through to ChartType.DEFAULT. The three STACKED groups return the same value and differ only
     * in how they are grouped.
     */
    public ChartType GetChartType() {
        switch (this) {
            case BetreuteKlienten:
            case EingeschrAlltagsKomp:
            case DienstStufen:
            case AktiveBewilligung:
                return ChartType.STACKED;
            case Puenktlichkeit:
                return ChartType.STACKED_100;
            case BetreuteKlientenStat:
            case BetreuteKlientenStat87b:
            case AbrechenbarerTag:
            case MeineArbeitszeiten:
            case ErloesOffHiTraeger:
            case ErloesOffHiKontaktform:
                return ChartType.STACKED;
            case KontengrenzeRot:
            case KontengrenzeGelb:
                return ChartType.STACKED;
        }

        return ChartType.DEFAULT;
    }

    /**
     * Builds the longer hint text for a constant. For hints that describe a breakdown by level, an
     * inner template (kennzahl_hint_stufen_detail or kennzahl_hint_stufen_diagramm) is formatted
     * first and its result becomes the format argument of the outer hint; istGradSystem chooses
     * which wording of the level terms goes into that inner template.
     */
    public String GetBeschreibung(boolean istGradSystem) {
        // As in getText, Global.appContext must be non-null; here it is dereferenced on the
        // following lines for every constant, even those without a hint, because the three level
        // terms are fetched up front.
        Context context = Global.appContext;

        // text stays empty and is the fallback return. stufe, stufen and tagStufe are each chosen
        // from a pair of resources by istGradSystem; with true, stufe comes from
        // kennzahl_hint_stufen_diagramm_grade, stufen from kennzahl_hint_stufen_diagramm_graden
        // and tagStufe from kennzahl_hint_stufen_diagramm_tag_grade.
        String text = "", stufe = context.getString(istGradSystem ? R.string.kennzahl_hint_stufen_diagramm_grade : R.string.kennzahl_hint_stufen_diagramm_stufen );
        String stufen = context.getString(istGradSystem ? R.string.kennzahl_hint_stufen_diagramm_graden : R.string.kennzahl_hint_stufen_diagramm_stufen );
        String tagStufe = context.getString(istGradSystem ? R.string.kennzahl_hint_stufen_diagramm_tag_grade : R.string.kennzahl_hint_stufen_diagramm_tag_stufen );

        // Cases that return a plain resource ignore the three level terms; only the cases with a
        // nested getString use them.
        switch (this) {
            case Erloes:
                return context.getString(R.string.kennzahl_hint_erloese);
            case Kosten:
                return context.getString(R.string.kennzahl_hint_kosten);
            case Kostendeckung:
                return context.getString(R.string.kennzahl_hint_kostendeckung);
            case Einsatzzeit:
                return context.getString(R.string.kennzahl_hint_einsatzzeit);
            case EinsatzzeitMitFahrzeit:
                return context.getString(R.string.kennzahl_hint_einsatzzeit_fahrzeit);
            case VerfuegbareEinsatzzeit:
                return context.getString(R.string.kennzahl_hint_einsatzzeit_verfuegbar);
            case Auslastung:
                return context.getString(R.string.kennzahl_hint_auslastung);
            case AuslastungMitFahrzeit:
                return context.getString(R.string.kennzahl_hint_auslastung_belegung);
            case Zugang:
                return context.getString(R.string.kennzahl_hint_zugaenge);
            case Abgang:
                return context.getString(R.string.kennzahl_hint_abgaenge);
            case Puenktlichkeit:
                return context.getString(R.string.kennzahl_hint_puenktlichkeit);
            case ErloesProEinsatzstunde:
                return context.getString(R.string.kennzahl_hint_erloese_einsatzstunde);
            case BetreuteKlienten:
                return context.getString(R.string.kennzahl_hint_klienten_betreut);
            case ErloesProArbeitsstunde:
                return context.getString(R.string.kennzahl_hint_erloese_arbeitsstunde);
            // As in getText, ArbeitszeitStufeAlt and MitarbeiterProKlient break out and end at the
            // empty text.
            case ArbeitszeitStufeAlt:
                break;
            case DefizitaereKlienten:
                return context.getString(R.string.kennzahl_hint_klienten_defizitaer);
            case NichtAbgerechnet:
                return context.getString(R.string.kennzahl_hint_nicht_abgerechnet);
            case MitarbeiterProKlient:
                break;
            case ErloesStat:
                // The inner template receives its arguments in the order stufen, tagStufe, stufe,
                // and Context.getString formats them with String.format rules, so positional
                // placeholders in the resource refer to them in that order; swapping them here
                // changes which word appears where in every level hint.
                return context.getString(R.string.kennzahl_hint_erloese_stat, context.getString(R.string.kennzahl_hint_stufen_detail, stufen ,tagStufe, stufe ));
            case NichtAbgerechnetStat:
                return context.getString(R.string.kennzahl_hint_nicht_abgerechnet);
            case MitarbeiterUrlaubQuote:
                return context.getString(R.string.kennzahl_hint_mitarbeiter_urlaubsquote);
            case MitarbeiterUrlaubRest:
                return context.getString(R.string.kennzahl_hint_mitarbeiter_resturlaub);
            case AusschoepfungSgbXI:
                return context.getString(R.string.kennzahl_hint_ausschoepfung_sgbxi);
            case PlaetzeBelegt:
                return context.getString(R.string.kennzahl_hint_plaetze_belegt);
            case AuslastungBelegung:
                return context.getString(R.string.kennzahl_hint_auslastung_belegung);
            case ErloesStatAP:
                return context.getString(R.string.kennzahl_hint_erloese_allgemeine_pflege, context.getString(R.string.kennzahl_hint_stufen_detail, stufen,tagStufe, stufe ));
            case ErloesStatU:
                return context.getString(R.string.kennzahl_hint_erloese_unterkunft, context.getString(R.string.kennzahl_hint_stufen_detail, stufen,tagStufe, stufe ));
            case ErloesStatV:
                return context.getString(R.string.kennzahl_hint_erloese_verpflegung, context.getString(R.string.kennzahl_hint_stufen_detail, stufen,tagStufe, stufe ));
            case ErloesStatPflKasse:
                return context.getString(R.string.kennzahl_hint_erloese_pflegeversicherung, context.getString(R.string.kennzahl_hint_stufen_detail, stufen,tagStufe, stufe ));
            case ErloesStatKraKasse:
                return context.getString(R.string.kennzahl_hint_erloese_krankenkasse, context.getString(R.string.kennzahl_hint_stufen_detail, stufen,tagStufe, stufe ));
            case BetreuteKlientenStat:
                // BetreuteKlientenStat, BetreuteKlientenStat87b, AbrechenbarerTag and, further
                // down, EingeschrAlltagsKomp use kennzahl_hint_stufen_diagramm with the same three
                // arguments, while the Erloes... cases use kennzahl_hint_stufen_detail.
                return context.getString(R.string.kennzahl_hint_klienten_betreut_stat, context.getString(R.string.kennzahl_hint_stufen_diagramm, stufen,tagStufe, stufe ));
            case BetreuteKlientenStat87b:
                return context.getString(R.string.kennzahl_hint_betreuung_paragraph_87b, context.getString(R.string.kennzahl_hint_stufen_diagramm, stufen,tagStufe, stufe ));
            case AbrechenbarerTag:
                return context.getString(R.string.kennzahl_hint_abrechenbare_tage, context.getString(R.string.kennzahl_hint_stufen_diagramm, stufen,tagStufe, stufe ));
            case ErloesStatSozTraeger:
                return context.getString(R.string.kennzahl_hint_erloese_sozialhilfetraeger, context.getString(R.string.kennzahl_hint_stufen_detail, stufen,tagStufe, stufe ));
            case ErloesStatPrivat:
                return context.getString(R.string.kennzahl_hint_erloese_eigenanteil, context.getString(R.string.kennzahl_hint_stufen_detail, stufen,tagStufe, stufe ));
            case DienstStufen:
                return context.getString(R.string.kennzahl_hint_dienststufen);
            case Hoeherstufung:
                return context.getString(R.string.kennzahl_hint_anzahl_hoeherstufungen);
            case IstStundenEntw:
                return context.getString(R.string.kennzahl_hint_ist_stunden_entwicklung);
            case MitarbeiterSoll:
                return context.getString(R.string.kennzahl_hint_mitarbeiter_soll);
            case MitarbeiterIst:
                return context.getString(R.string.kennzahl_hint_mitarbeiter_ist);
            case MitarbeiterAbwesQuote:
                return context.getString(R.string.kennzahl_hint_mitarbeiter_ausfallquote);
            case MitarbeiterKrankQuote:
                return context.getString(R.string.kennzahl_hint_mitarbeiter_krankheitsquote);
            case Mehrarbeit:
                return context.getString(R.string.kennzahl_hint_mehrarbeit);
            case EingeschrAlltagsKomp:
                return context.getString(R.string.kennzahl_hint_eingeschraenkte_alltagskompetenz, context.getString(R.string.kennzahl_hint_stufen_diagramm, stufen,tagStufe, stufe));
            case ErloesSgbXI39:
                return context.getString(R.string.kennzahl_hint_erloese_sgbxi39, context.getString(R.string.kennzahl_hint_stufen_detail, stufen,tagStufe, stufe));
            case KontengrenzeRot:
                return context.getString(R.string.kennzahl_hint_kontengrenze_rot);
            case KontengrenzeGelb:
                return context.getString(R.string.kennzahl_hint_kontengrenze_gelb);
            case RisikoDekubitusQuote:
                return context.getString(R.string.kennzahl_hint_risiko_dekubitus);
            case RisikoSturzQuote:
                return context.getString(R.string.kennzahl_hint_risiko_sturz);
            case RisikoKontinenzQuote:
                return context.getString(R.string.kennzahl_hint_risiko_kontinenz);
            case RisikoSchmerzQuote:
                return context.getString(R.string.kennzahl_hint_risiko_schmerz);
            case RisikoMangelernaehrQuote:
                return context.getString(R.string.kennzahl_hint_risiko_mangelernaehrung);
            case ErloesSgbXI45:
                return context.getString(R.string.kennzahl_hint_erloese_sgbxi45);
            case AnteilSgbXI45:
                return context.getString(R.string.kennzahl_hint_anteil_sgbxi45);
            case AktiveBewilligung:
                return context.getString(R.string.kennzahl_hint_aktive_bewilligungen);
            case BetreuteKlientenOffHi:
                return context.getString(R.string.kennzahl_hint_klienten_betreut_offene_hilfe);
            case AnzahlSitzGesamt:
                // AnzahlSitzGesamt and AnzahlSitzGruppe pass kennzahl_hint_sitzung_anzahl as the
                // single argument of their outer hint; neither depends on istGradSystem.
                return context.getString(R.string.kennzahl_hint_sitzungen_gesamt, context.getString(R.string.kennzahl_hint_sitzung_anzahl));
            case AnzahlSitzGruppe:
                return context.getString(R.string.kennzahl_hint_gruppensitzungen, context.getString(R.string.kennzahl_hint_sitzung_anzahl));
            case StundenBudgets:
                return context.getString(R.string.kennzahl_hint_budgets_stunden);
            case DauerSitzungenOhneLstg:
                return context.getString(R.string.kennzahl_hint_sitzung_dauer_ohne_leistung);
            case ArbeitWocheDurchschn:
                return context.getString(R.string.kennzahl_hint_arbeit_woche_durchschnitt);
            case MeineArbeitszeiten:
                return context.getString(R.string.kennzahl_hint_erfasste_arbeitszeiten);
            case UeberschritteneBudgets:
                return context.getString(R.string.kennzahl_hint_budgets_ueberschritten);
            case ErloesOffHiTraeger:
                return context.getString(R.string.kennzahl_hint_erloese_traeger);
            case KostendeckEinzelSitz:
                // KostendeckEinzelSitz and KostendeckGruppenSitz share
                // kennzahl_hint_sitzung_deckung as the argument of their own outer hints, so
                // editing that resource changes both texts.
                return context.getString(R.string.kennzahl_hint_sitzung_einzel_kostendeckung, context.getString(R.string.kennzahl_hint_sitzung_deckung));
            case KostendeckGruppenSitz:
                return context.getString(R.string.kennzahl_hint_sitzung_gruppe_kostendeckung, context.getString(R.string.kennzahl_hint_sitzung_deckung));
            case ErloesOffHiKontaktform:
                return context.getString(R.string.kennzahl_hint_erloese_sitzung_kontaktform);
            case DauerSitzungen:
                return context.getString(R.string.kennzahl_hint_sitzungen_dauer);
            case ErloesLautBudget:
                return context.getString(R.string.kennzahl_hint_erloese_laut_budget);
            case ErbrachteFlStunden:
                return context.getString(R.string.kennzahl_hint_dauer_fachleistungen);
            case UeberschrittBudgetsEuro:
                return context.getString(R.string.kennzahl_hint_budgets_ueberschritten_euro);
            // Unlike getText, which reuses the NichtAbgerechnet label, NichtAbgerechnetOffHi gets
            // its own hint resource here.
            case NichtAbgerechnetOffHi:
                return context.getString(R.string.kennzahl_hint_nicht_abgerechnet_offene_hilfe);
            case MitarbeiterSollStundenLtVertrag:
                return context.getString(R.string.kennzahl_hint_mitarbeiter_soll_lt_vertrag);
            case MitarbeiterIstStundenAnteil:
                return context.getString(R.string.kennzahl_hint_mitarbeiter_ist_anteilig);
            case MitarbeiterIstStundenGesamt:
                return context.getString(R.string.kennzahl_hint_mitarbeiter_ist_gesamt);
            case MitarbeiterWechselProKlient:
                return context.getString(R.string.kennzahl_hint_mitarbeiter_wechsel_pro_klient);
        }

        // Empty string for every constant without a returning case, including ArbeitszeitStufeAlt,
        // MitarbeiterProKlient, MehrarbeitChart, the ...Pro and ...JeTour constants and UNGUELTIG.
        return text;
    }
}
