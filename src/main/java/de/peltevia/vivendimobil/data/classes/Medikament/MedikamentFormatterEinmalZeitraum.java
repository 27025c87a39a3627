/*
 * Formats a one-time prescription that runs over the date range AbDatum to BisDatum. Plan items
 * carry a 1-based day number in sortKey. The schema writes one dated line, through the base
 * appendZeitraeume, for each day that has items. The total line drops the pause check and the
 * "every X" suffix of the base version.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;

import java.util.List;

import unnamed.IconTextBuilder;
import unnamed.PeriodItem;
import unnamed.TextFormatUtils;

public  class  MedikamentFormatterEinmalZeitraum extends MedikamentFormatterBase {
    public MedikamentFormatterEinmalZeitraum(Context context
            , MedikamentVerordnung medikamentVerordnung
            , List<PeriodItem> einnahmePlanExpanded) {
        super(context, medikamentVerordnung, einnahmePlanExpanded);
    }

    /**
     * Counts the days inclusively, so a range that starts and ends on the same day gives 1.
     */
    private int getDays() {
        return new Zeitraum(mMedikamentVerordnung.AbDatum, mMedikamentVerordnung.BisDatum).getDiffDays() + 1;
    }

    /**
     * Matches sortKey exactly as a day number, unlike the bit test used for weekdays in the base
     * class.
     */
    private List<PeriodItem> getEinnahmeTag(int id) {
        List<PeriodItem> list = new MyArrayList<>();
        for (PeriodItem entry : mEinnahmePlanExpanded) {
            if (entry.sortKey == id) {
                list.add(entry);
            }
        }
        return list;
    }

    @Override
    public SpannableString toEinnahmeGesamtMengeString() {
        SpannableStringBuilder iconTextBuilder = new IconTextBuilder();
        iconTextBuilder.append(toGesamtMengeString());
        if (iconTextBuilder.length() > 0) {
            iconTextBuilder.append(" ");
        }

        iconTextBuilder.append(toEinheitString());
        iconTextBuilder.append(" ");
        iconTextBuilder.append(toVerordnungPeriodeString());
        return SpannableString.valueOf(iconTextBuilder);
    }

    @Override
    public SpannableString toEinnahmeSchemaStringBase() {
        IconTextBuilder iconTextBuilder = new IconTextBuilder();

        MyDateTime start = new MyDateTime(mMedikamentVerordnung.AbDatum);
        // The start date advances on every day, including days without items, so the printed date
        // stays in step with the day number i.
        for (int i = 1; i <= getDays(); i++) {
            List<PeriodItem> list = getEinnahmeTag(i);

            if (list.size() > 0) {
                iconTextBuilder.appendMonospace(TextFormatUtils.formatDayMonth(start));
                iconTextBuilder.appendMonospace(" ");
                appendZeitraeume(iconTextBuilder, list);
                iconTextBuilder.append("\n");
            }

            start.addDays(1);
        }

        return SpannableString.valueOf(iconTextBuilder);
    }
}
