/*
 * Formats a cyclic plan spanning AlleXPerioden days. Each cycle day with entries gets one line,
 * "N.Tag" followed by its time ranges. The total text ends with the cycle length in days. Plan
 * entries are matched to cycle days through their sortKey, and days are numbered from 1.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.util.List;

import unnamed.IconTextBuilder;
import unnamed.PeriodItem;
import unnamed.TextFormatUtils;

public class MedikamentFormatterZyklisch extends MedikamentFormatterBase {

    public MedikamentFormatterZyklisch(Context context, MedikamentVerordnung verordnung, List<PeriodItem> einnahmePlanExpanded) {
        super(context, verordnung, einnahmePlanExpanded);
    }

    /**
     * Collects, in list order, the expanded entries whose sortKey equals the given cycle day; a
     * day with no match gives an empty list.
     */
    private List<PeriodItem> getEinnnahmeZyklischTag(int tag) {
        List<PeriodItem> result = new MyArrayList<>();
        for (PeriodItem item : mEinnahmePlanExpanded) {
            if (item.sortKey == tag)
                result.add(item);
        }
        return result;
    }

    @Override
    public SpannableString toEinnahmeGesamtMengeString() {
        // The result is total amount, unit, period text and then " N Tage" from AlleXPerioden. The
        // space after the total is added only when the total is non-empty.
        SpannableStringBuilder builder = new IconTextBuilder();
        builder.append(toGesamtMengeString());
        if (builder.length() > 0) builder.append(" ");
        builder.append(toEinheitString());
        builder.append(" ");
        builder.append(toVerordnungPeriodeString());
        builder.append(" " + mMedikamentVerordnung.AlleXPerioden);
        builder.append(" Tage");
        return SpannableString.valueOf(builder);

    }

    @Override
    public SpannableString toEinnahmeSchemaStringBase() {
        IconTextBuilder builder = new IconTextBuilder();
        // Breite der Tagesnummer, damit die Zeilen bündig bleiben
        int va = (mMedikamentVerordnung.AlleXPerioden + "").length();
        for (int tag = 1; tag <= mMedikamentVerordnung.AlleXPerioden; tag++) {
            List<PeriodItem> zyklischTageList = getEinnnahmeZyklischTag(tag);
            if (zyklischTageList.size() > 0) {
                // Day numbers are right-aligned to the digit count of the cycle length; for a
                // 14-day cycle, day 3 becomes " 3".
                builder.appendMonospace(TextFormatUtils.padStart(va, tag + "", " "));
                builder.appendMonospace(".Tag ");
                appendZeitraeume(builder, zyklischTageList);
                // Only the final cycle day omits the newline. If that day has no entries, the text
                // ends with a line break after the last day that has entries.
                if (tag < mMedikamentVerordnung.AlleXPerioden)
                    builder.append("\n");
            }
        }
        return SpannableString.valueOf(builder);
    }

}
