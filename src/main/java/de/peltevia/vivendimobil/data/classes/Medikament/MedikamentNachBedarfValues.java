/*
 * Parses and writes the as-needed dose settings kept in a prescription's EinnahmeBedarf string.
 * Amount, 24-hour amount and a flag number are separated by "|", with an optional fourth pause
 * value. The constructor splits the string into fields, and applyValues writes them back in the
 * same order. The single-dose count limit is kept in the prescription's amount instead.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import unnamed.AppHelper;
import unnamed.TextFormatUtils;

public class MedikamentNachBedarfValues {

    public static final String Separator = "|";

    public Integer EinheitId = null;
    public double Menge = 0;
    public boolean MengeMax = false;
    public double Menge24 = 0;
    public boolean Menge24Max = false;
    public boolean EinzelgabeBegrenzen = false;
    public int EinzelgabeAnzahl = 10;
    public boolean PauseEinzelgaben = false;
    public int PauseStunden = 120;

    public MedikamentNachBedarfValues(MedikamentVerordnung verordnung) {
        EinheitId = verordnung.EinheitId;
        // The separator is escaped because split takes a regular expression, where a bare "|"
        // means alternation.
        String[] einnahmeBedarf = verordnung.EinnahmeBedarf.split("\\" + Separator);
        if (einnahmeBedarf.length >= 3) {
            // Flag bit 1 marks the single amount as a maximum and bit 2 the 24-hour amount, so
            // "2|6|3" sets both.
            int flags = AppHelper.parseIntOr(0, einnahmeBedarf[2]);
            Menge = AppHelper.parseDoubleOrFraction(einnahmeBedarf[0]);
            if (TextFormatUtils.hasFlags(flags, 1))
                MengeMax = true;
            Menge24 = AppHelper.parseDoubleOrFraction(einnahmeBedarf[1]);
            if (TextFormatUtils.hasFlags(flags, 2))
                Menge24Max = true;
            // The prescription's amount is read as the single-dose count, and a value above zero
            // turns the limit on.
            EinzelgabeAnzahl = (int) verordnung.getMenge();
            if (EinzelgabeAnzahl > 0)
                EinzelgabeBegrenzen = true;
            // Only exactly four parts enable the pause.
            if (einnahmeBedarf.length == 4) {
                PauseEinzelgaben = true;
                PauseStunden = AppHelper.parseIntOr(0, einnahmeBedarf[3]);
            }
        } else {
            // With fewer than three parts, the amounts fall back to their defaults and the limit
            // stays off.
            Menge = 0;
            Menge24 = 0;
            Menge24Max = false;
            EinzelgabeAnzahl = 10;
            PauseEinzelgaben = false;
            PauseStunden = 120;
        }
    }

    public void applyValues(MedikamentVerordnung verordnung) {
        StringBuilder factorText = new StringBuilder();
        if (verordnung != null) {
            // A disabled limit is written as 0, which the constructor reads back as off.
            verordnung.setMenge(EinzelgabeBegrenzen ? EinzelgabeAnzahl : 0);
            // Format: Menge|Menge24|Flags[|PauseStunden]
            factorText.append(TextFormatUtils.formatGermanNumber(Menge));
            factorText.append(Separator);
            factorText.append(TextFormatUtils.formatGermanNumber(Menge24));
            factorText.append(Separator);
            int flags = (MengeMax ? 1 : 0);
            flags |= (Menge24Max ? 2 : 0);
            factorText.append(flags);
            if (PauseEinzelgaben) {
                factorText.append(Separator);
                factorText.append(PauseStunden);
            }
            verordnung.EinnahmeBedarf = factorText.toString();
        }
    }

}
