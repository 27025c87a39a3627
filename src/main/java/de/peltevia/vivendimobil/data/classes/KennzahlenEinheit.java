/*
 * Assigns each Kennzahlen metric the unit its values are shown in (hours, percent, euro, or none)
 * and turns a unit into display text. GetDataTypEinheit picks the unit by metric, and getText or
 * getTextShort give its long or short string resource through Global.appContext.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.Context;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

/**
 * enthält die Typen:
 *      Euro
 *      Prozent
 *      Stunden
 */
public enum KennzahlenEinheit {
    /**
     * Sentinel for metrics without a unit; both text methods return an empty string for it.
     */
    UNGUELTIG,
    Euro,       // Euro
    Prozent,    // %
    Stunden;    // Stunden


    /**
     * Groups metrics by unit in one switch; a null metric throws a NullPointerException, because a
     * switch on a null enum does.
     */
    public static KennzahlenEinheit GetDataTypEinheit(Kennzahlen kennzahl) {
        switch (kennzahl) {

            case Einsatzzeit:
            case EinsatzzeitMitFahrzeit:
            case VerfuegbareEinsatzzeit:
            case IstStundenEntw:
            case MitarbeiterSoll:
            case MitarbeiterIst:
            case Mehrarbeit:
            case StundenBudgets:
            case DauerSitzungenOhneLstg:
            case ArbeitWocheDurchschn:

            case MeineArbeitszeiten:
            case DauerSitzungen:
            case ErbrachteFlStunden:

                return Stunden;

            case Kostendeckung:
            case Auslastung:
            case AuslastungMitFahrzeit:
            case AusschoepfungSgbXI:
            case AuslastungBelegung:
            case MitarbeiterAbwesQuote:
            case MitarbeiterKrankQuote:
            case MitarbeiterUrlaubQuote:
            case RisikoDekubitusQuote:
            case RisikoSturzQuote:
            case RisikoKontinenzQuote:
            case RisikoSchmerzQuote:
            case RisikoMangelernaehrQuote:
            case KostendeckEinzelSitz:
            case KostendeckGruppenSitz:
            case AnteilSgbXI45:

            case Puenktlichkeit:

                return Prozent;

            case Erloes:
            case Kosten:
            case ErloesProEinsatzstunde:
            case ErloesProArbeitsstunde:
            case NichtAbgerechnet:
            case ErloesStat:
            case NichtAbgerechnetStat:
            case ErloesStatAP:
            case ErloesStatU:
            case ErloesStatV:
            case ErloesStatPflKasse:
            case ErloesStatKraKasse:
            case ErloesStatSozTraeger:
            case ErloesStatPrivat:
            case ErloesSgbXI39:
            case ErloesSgbXI45:
            case ErloesOffHiTraeger:
            case ErloesOffHiKontaktform:
            case ErloesLautBudget:
            case UeberschrittBudgetsEuro:
            case NichtAbgerechnetOffHi:

                return Euro;

            // Detail-View
            case DienstStufen:
            // The detail-view metrics are listed together with default, so they get UNGUELTIG just
            // like any metric not named above.
            case KontengrenzeGelb:
            case KontengrenzeRot:
            case AktiveBewilligung:
            case BetreuteKlienten:
            case BetreuteKlientenStat:
            case BetreuteKlientenStat87b:
            case AbrechenbarerTag:
            case EingeschrAlltagsKomp:
            default:
                return UNGUELTIG;
        }
    }
    /**
     * Long unit name from string resources; needs Global.appContext to be set.
     */
    public String getText() {
        Context context = Global.appContext;
        switch (this) {
            case Euro:
                return context.getString(R.string.kennzahl_einheit_euro);
            case Prozent:
                return context.getString(R.string.kennzahl_einheit_prozent);
            case Stunden:
                return context.getString(R.string.kennzahl_einheit_stunden);
        }
        // Only UNGUELTIG reaches this line.
        return "";
    }
    public String getTextShort() { // mit dem "short" im Resource-Namen
        Context context = Global.appContext;
        switch (this) {
            case Euro:
                return context.getString(R.string.kennzahl_einheit_euro_short);
            case Prozent:
                return context.getString(R.string.kennzahl_einheit_prozent_short);
            case Stunden:
                return context.getString(R.string.kennzahl_einheit_stunden_short);
        }
        // Only UNGUELTIG reaches this line, matching getText.
        return "";
    }

}
