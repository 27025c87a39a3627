/*
 * Formats a one-time prescription with a single intake. The schema shows the total amount, the
 * unit and, if the plan item has a start time, that time followed by "Uhr". With zero or several
 * plan items the schema is empty.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.util.List;

import unnamed.IconTextBuilder;
import unnamed.PeriodItem;
import unnamed.TextFormatUtils;

public  class  MedikamentFormatterEinmalig extends MedikamentFormatterBase {
    public MedikamentFormatterEinmalig(Context context
            , MedikamentVerordnung medikamentVerordnung
            , List<PeriodItem> einnahmePlanExpanded) {
        super(context, medikamentVerordnung, einnahmePlanExpanded);
    }

    @Override
    public SpannableString toEinnahmeSchemaStringBase() {
        SpannableStringBuilder iconTextBuilder = new IconTextBuilder();

        // Only a plan with exactly one item is rendered. An empty plan, or one with several items,
        // leaves the text empty.
        if (mEinnahmePlanExpanded.size() == 1) {
            PeriodItem entry = mEinnahmePlanExpanded.get(0);

            iconTextBuilder.append(toGesamtMengeString());
            iconTextBuilder.append(" ");
            iconTextBuilder.append(toEinheitString());
            if (!MyDateTime.isNullOrEmpty(entry.startDate)) {
                iconTextBuilder.append(" ");
                iconTextBuilder.append(TextFormatUtils.formatTimeOnly(entry.startDate, false));
                iconTextBuilder.append(" ");
                iconTextBuilder.append("Uhr");
            }
        }

        return SpannableString.valueOf(iconTextBuilder);
    }
}
