/*
 * Defines the detail series that a Kennzahlen metric can be split into, each with a fixed numeric
 * code. getTypenByKennzahl decides which series a metric shows: most metrics get a Soll and an Ist
 * series, and graded metrics get two to seven Stufe series. For each series, getLabelByKennzahl
 * builds the label for the given metric and getColor gives its display color, so a caller normally
 * pairs the list with these two calls per entry. getByType and getType convert between constants
 * and their numeric codes. Labels and colors read Global.appContext, so it must be set before
 * either is called.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.Context;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PathAndStringHelpers;
import unnamed.ShapeAndTextUtils;

/**
 * Detail-Typen einer Kennzahl: Soll, Ist und Stufe1 bis Stufe7.
 */
public enum KennzahlenDetailTyp {
    /**
     * The number in brackets is the code returned by getType and matched by getByType; the series
     * run from 0 to 8 in declaration order.
     */
    Soll        (0), // Soll-Wert
    Ist         (1), // Ist-Wert
    Stufe1      (2),
    Stufe2      (3),
    Stufe3      (4),
    Stufe4      (5),
    Stufe5      (6),
    Stufe6      (7),
    Stufe7      (8),
    /**
     * Integer.MAX_VALUE keeps this sentinel's code apart from the real series codes 0 to 8.
     */
    UNGUELTIG   (Integer.MAX_VALUE);      // ungültig

    /**
     * Numeric code of the constant; no two constants share one, so getByType can return the first
     * match.
     */
    int type;

    KennzahlenDetailTyp(int type) {
        this.type = type;
    }

    /**
     * Scans values() in declaration order and returns the constant whose code equals the argument,
     * e.g. 4 gives Stufe3.
     */
    public static KennzahlenDetailTyp getByType(int type) {
        for (KennzahlenDetailTyp KennzahlenDetailTyp : KennzahlenDetailTyp.values()) {
            if (KennzahlenDetailTyp.type == type) {
                return KennzahlenDetailTyp;
            }
        }
        // Any code without a match, such as -1 or 9, falls back to the sentinel instead of
        // returning null.
        return UNGUELTIG;
    }
    // gibt die Typen (Soll, Ist oder Stufen) für bestimmte Kennzahlen zurück
    public static List<KennzahlenDetailTyp> getTypenByKennzahl(Kennzahlen kennzahl) {
        // A new list is built on every call, so callers may change it without affecting other
        // callers.
        List<KennzahlenDetailTyp> liste = new ArrayList<>();
        // A null metric yields an empty list, so the caller shows no series.
        if (kennzahl == null) return liste;
        // Each group lists its Stufe series from Stufe1 upward without gaps, e.g. Puenktlichkeit
        // gets Stufe1 to Stufe5, which is five series; the labels in getLabelByKennzahl cover the
        // same ranges.
        switch (kennzahl) {
            case DienstStufen:
                liste.add(Stufe1);
                liste.add(Stufe2);
                liste.add(Stufe3);
                break;
            case KontengrenzeGelb:
            case KontengrenzeRot:
            case AktiveBewilligung:
            case ErloesLautBudget:
            case StundenBudgets:
            case ErbrachteFlStunden:
                liste.add(Stufe1);
                liste.add(Stufe2);
                break;
            case BetreuteKlientenStat:
            case BetreuteKlientenStat87b:
            case AbrechenbarerTag:
            case EingeschrAlltagsKomp:
            case ErloesOffHiKontaktform:
            case DauerSitzungen:
                liste.add(Stufe1);
                liste.add(Stufe2);
                liste.add(Stufe3);
                liste.add(Stufe4);
                liste.add(Stufe5);
                liste.add(Stufe6);
                break;
            case BetreuteKlienten:
            case ErloesOffHiTraeger:
                liste.add(Stufe1);
                liste.add(Stufe2);
                liste.add(Stufe3);
                liste.add(Stufe4);
                break;
            case Puenktlichkeit:
                liste.add(Stufe1);
                liste.add(Stufe2);
                liste.add(Stufe3);
                liste.add(Stufe4);
                liste.add(Stufe5);
                break;
            case MeineArbeitszeiten:
                liste.add(Stufe1);
                liste.add(Stufe2);
                liste.add(Stufe3);
                liste.add(Stufe4);
                liste.add(Stufe5);
                liste.add(Stufe6);
                liste.add(Stufe7);
                break;

            // These metrics show only the actual value and have no target series.
            case NichtAbgerechnet:
            case NichtAbgerechnetOffHi:
                liste.add(Ist);
                break;
            // Every metric not listed above is treated as a Soll/Ist metric, e.g. Erloes gets the
            // two entries Soll and Ist.
            default:
                liste.add(Soll);
                liste.add(Ist);
                break;
        }
        return liste;
    }
    /**
     * Picks the label in two steps, first by metric and then by this series, and returns an empty
     * string when the pair has no label, e.g. Soll for a Stufe metric or UNGUELTIG for any metric.
     * isPflegegrad is only read for the four care-level metrics, where it selects between two
     * resource sets.
     */
    public String getLabelByKennzahl(Kennzahlen kennzahl, boolean isPflegegrad) {
        if (kennzahl == null) return "";
        // Every branch except the empty-string returns reads string resources through this
        // context.
        Context context = Global.appContext;
        switch (kennzahl) {
            // Although written first, this default is only reached when no case below names the
            // metric, the same set that gets Soll and Ist from getTypenByKennzahl. Labels here are
            // the metric text plus a space, passed as a builder to appendStringResource with the
            // Soll or Ist resource.
            default: // Soll/Ist-Kennzahlen
                switch (this) {
                    case Soll:
                        return ShapeAndTextUtils.appendStringResource(context, R.string.kennzahl_detail_soll, new StringBuilder().append(kennzahl.getText()).append(" "));
                    case Ist:
                        // An Ist series of a metric without a target value is labeled with the
                        // plain metric text and no Ist suffix.
                        if (kennzahl.hasTypSollwert()) {
                            return ShapeAndTextUtils.appendStringResource(context, R.string.kennzahl_detail_ist, new StringBuilder().append(kennzahl.getText()).append(" "));
                        } else {
                            return kennzahl.getText();
                        }
                }
                // Reached for the Stufe series and UNGUELTIG, which have no label on a Soll/Ist
                // metric.
                return "";
            case MeineArbeitszeiten:
                switch (this) {
                    case Stufe1:
                        return context.getString(R.string.kennzahl_detail_erfasste_arbeitszeit_stufe1);
                    case Stufe2:
                        return context.getString(R.string.kennzahl_detail_erfasste_arbeitszeit_stufe2);
                    case Stufe3:
                        return context.getString(R.string.kennzahl_detail_erfasste_arbeitszeit_stufe3);
                    case Stufe4:
                        return context.getString(R.string.kennzahl_detail_erfasste_arbeitszeit_stufe4);
                    case Stufe5:
                        return context.getString(R.string.kennzahl_detail_erfasste_arbeitszeit_stufe5);
                    case Stufe6:
                        return context.getString(R.string.kennzahl_detail_erfasste_arbeitszeit_stufe6);
                    case Stufe7:
                        return context.getString(R.string.kennzahl_detail_erfasste_arbeitszeit_stufe7);
                }
                return "";

            case AktiveBewilligung: // Stufen
                switch (this) {
                    case Stufe1:
                        return context.getString(R.string.kennzahl_detail_bewilligung_stufe1);
                    case Stufe2:
                        return context.getString(R.string.kennzahl_detail_bewilligung_stufe2);
                }
                return "";

            case KontengrenzeGelb: // Stufen
                switch (this) {
                    case Stufe1:
                        return context.getString(R.string.kennzahl_detail_kontengrenze_gelb_stufe1);
                    case Stufe2:
                        return context.getString(R.string.kennzahl_detail_kontengrenze_gelb_stufe2);
                }
                return "";

            case KontengrenzeRot: // Stufen
                switch (this) {
                    case Stufe1:
                        return context.getString(R.string.kennzahl_detail_kontengrenze_rot_stufe1);
                    case Stufe2:
                        return context.getString(R.string.kennzahl_detail_kontengrenze_rot_stufe2);
                }
                return "";
            case NichtAbgerechnet:
            case NichtAbgerechnetOffHi:
                switch (this) {
                    case Ist:
                        return context.getString(R.string.kennzahl_detail_nicht_abgerechnet_ist);
                }
                return "";

            case DienstStufen: // Stufen
                switch (this) {
                    case Stufe1:
                        return context.getString(R.string.kennzahl_detail_arbeitszeit_stufe1);
                    case Stufe2:
                        return context.getString(R.string.kennzahl_detail_arbeitszeit_stufe2);
                    case Stufe3:
                        return context.getString(R.string.kennzahl_detail_arbeitszeit_stufe3);
                }
                return "";

            case Puenktlichkeit:
                switch (this) {
                    case Stufe1:
                        return context.getString(R.string.kennzahl_detail_puenktlichkeit_stufe1);
                    case Stufe2:
                        return context.getString(R.string.kennzahl_detail_puenktlichkeit_stufe2);
                    case Stufe3:
                        return context.getString(R.string.kennzahl_detail_puenktlichkeit_stufe3);
                    case Stufe4:
                        return context.getString(R.string.kennzahl_detail_puenktlichkeit_stufe4);
                    case Stufe5:
                        return context.getString(R.string.kennzahl_detail_puenktlichkeit_stufe5);
                }
                return "";

            case BetreuteKlienten: // Stufen
                switch (this) {
                    case Stufe1:
                        return ShapeAndTextUtils.appendStringResource(context, R.string.kennzahl_detail_betreute_klienten_stufe1, new StringBuilder().append(kennzahl.getText()).append(" "));
                    case Stufe2:
                        return ShapeAndTextUtils.appendStringResource(context, R.string.kennzahl_detail_betreute_klienten_stufe2, new StringBuilder().append(kennzahl.getText()).append(" "));
                    case Stufe3:
                        return ShapeAndTextUtils.appendStringResource(context, R.string.kennzahl_detail_betreute_klienten_stufe3, new StringBuilder().append(kennzahl.getText()).append(" "));
                    case Stufe4:
                        return ShapeAndTextUtils.appendStringResource(context, R.string.kennzahl_detail_betreute_klienten_stufe4, new StringBuilder().append(kennzahl.getText()).append(" "));
                }
                return "";

            case BetreuteKlientenStat:
            case BetreuteKlientenStat87b:
            case AbrechenbarerTag:
            case EingeschrAlltagsKomp:
                // With isPflegegrad set the care-grade labels are used, otherwise the care-level
                // labels; only the first set has a Stufe7 label.
                if (isPflegegrad) {
                    switch (this) {
                        case Stufe1:
                            return context.getString(R.string.kennzahl_detail_pflegegrad_stufe1);
                        case Stufe2:
                            return context.getString(R.string.kennzahl_detail_pflegegrad_stufe2);
                        case Stufe3:
                            return context.getString(R.string.kennzahl_detail_pflegegrad_stufe3);
                        case Stufe4:
                            return context.getString(R.string.kennzahl_detail_pflegegrad_stufe4);
                        case Stufe5:
                            return context.getString(R.string.kennzahl_detail_pflegegrad_stufe5);
                        case Stufe6:
                            return context.getString(R.string.kennzahl_detail_pflegegrad_stufe6);
                        case Stufe7:
                            return context.getString(R.string.kennzahl_detail_pflegegrad_stufe7);
                    }
                } else {
                    // In this set a Stufe7 series falls through to the empty string.
                    switch (this) {
                        case Stufe1:
                            return context.getString(R.string.kennzahl_detail_pflegestufe_stufe1);
                        case Stufe2:
                            return context.getString(R.string.kennzahl_detail_pflegestufe_stufe2);
                        case Stufe3:
                            return context.getString(R.string.kennzahl_detail_pflegestufe_stufe3);
                        case Stufe4:
                            return context.getString(R.string.kennzahl_detail_pflegestufe_stufe4);
                        case Stufe5:
                            return context.getString(R.string.kennzahl_detail_pflegestufe_stufe5);
                        case Stufe6:
                            return context.getString(R.string.kennzahl_detail_pflegestufe_stufe6);
                    }

                }
                return "";

            case DauerSitzungen:
            case ErloesOffHiKontaktform:
                switch (this) {
                    case Stufe1:
                        return context.getString(R.string.kennzahl_detail_erloese_sitzung_stufe1);
                    case Stufe2:
                        return context.getString(R.string.kennzahl_detail_erloese_sitzung_stufe2);
                    case Stufe3:
                        return context.getString(R.string.kennzahl_detail_erloese_sitzung_stufe3);
                    case Stufe4:
                        return context.getString(R.string.kennzahl_detail_erloese_sitzung_stufe4);
                    case Stufe5:
                        return context.getString(R.string.kennzahl_detail_erloese_sitzung_stufe5);
                    case Stufe6:
                        return context.getString(R.string.kennzahl_detail_erloese_sitzung_stufe6);
                }
                return "";

            case ErloesOffHiTraeger:
                switch (this) {
                    case Stufe1:
                        return context.getString(R.string.kennzahl_detail_erloese_traeger_stufe1);
                    case Stufe2:
                        return context.getString(R.string.kennzahl_detail_erloese_traeger_stufe2);
                    case Stufe3:
                        return context.getString(R.string.kennzahl_detail_erloese_traeger_stufe3);
                    case Stufe4:
                        return context.getString(R.string.kennzahl_detail_erloese_traeger_stufe4);
                }
                return "";

            case ErloesLautBudget:
            case StundenBudgets:
            case ErbrachteFlStunden:
                String label;
                // For ErloesLautBudget the label prefix comes from a separate string resource,
                // while StundenBudgets and ErbrachteFlStunden use their own metric text.
                if (Kennzahlen.ErloesLautBudget.equals(kennzahl)) {
                    label = context.getString(R.string.kennzahl_detail_moeglicher_umsatz);
                } else {
                    label = kennzahl.getText();
                }
                switch (this) {
                    case Stufe1: // Netto
                        // The prefix and a space go into a builder, and the Netto resource for
                        // Stufe1 or the Brutto resource for Stufe2 is appended to it.
                        return ShapeAndTextUtils.appendStringResource(context,R.string.kennzahl_detail_netto, PathAndStringHelpers.newBuilderStrings(label, " "));
                    case Stufe2: // Brutto
                        return ShapeAndTextUtils.appendStringResource(context,R.string.kennzahl_detail_brutto, PathAndStringHelpers.newBuilderStrings(label, " "));
                }
                return "";

        }
    }

    /**
     * Returns a resolved color value, not a resource id. Soll and Stufe1 share the first color and
     * Ist and Stufe2 the second, so two-series charts look the same whichever pair they use.
     */
    public int getColor() {
        Context context = Global.appContext;
        // Grey is kept for UNGUELTIG and for any case where the context is missing.
        int color = R.color.material_Grey;
        if(context != null) {
            switch (this) {
                case Soll:
                case Stufe1:
                    color = R.color.colorPrimaryDark;
                    break;
                case Ist:
                case Stufe2:
                    color = R.color.material_Red;
                    break;
                case Stufe3:
                    color = R.color.material_Green;
                    break;
                case Stufe4:
                    color = R.color.material_cyan;
                    break;
                case Stufe5:
                    color = R.color.material_Orange;
                    break;
                case Stufe6:
                    color = R.color.material_lime;
                    break;
                case Stufe7:
                    color = R.color.black;
                    break;
            }
        }
        // Resolves the chosen resource id against the application context.
        return ContextCompat.getColor(Global.appContext, color);
    }
    /**
     * Inverse of getByType for every constant, e.g. Stufe7 gives 8.
     */
    public int getType() {
        return type;
    }
}
