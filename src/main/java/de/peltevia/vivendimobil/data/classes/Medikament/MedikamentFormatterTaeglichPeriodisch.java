/*
 * Formats a plan repeated every few hours within a day, such as "ab <start> bis <end> alle
 * <interval> Stunden". Start and end come from the single expanded plan entry, and the interval
 * comes from the prescription's AlleXPerioden.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.IconTextBuilder;
import unnamed.PeriodItem;
import unnamed.TextFormatUtils;

public class MedikamentFormatterTaeglichPeriodisch extends MedikamentFormatterBase {

    public MedikamentFormatterTaeglichPeriodisch(Context context, MedikamentVerordnung verordnung, List<PeriodItem> einnahmePlanExpanded) {
        super(context, verordnung, einnahmePlanExpanded);
    }

    @Override
    public String getAlleXName() {
        return mContext.getString(R.string.medikament_edit_zeitplan_alle_x_minuten);
    }

    @Override
    public SpannableString toEinnahmeSchemaStringBase() {
        SpannableStringBuilder builder = new IconTextBuilder();
        // Text is built only when exactly one expanded entry exists; otherwise the result is
        // empty.
        if (mEinnahmePlanExpanded.size() == 1) {
            PeriodItem einnahmePlan = mEinnahmePlanExpanded.get(0);
            // Start and end are each optional, and a missing one drops only its part. The " alle"
            // part is always added, so without an end time two spaces precede it.
            if (!MyDateTime.isNullOrEmpty(einnahmePlan.startDate)) {
                builder.append("ab ");
                builder.append(TextFormatUtils.formatTimeOnly(einnahmePlan.startDate, false));
                builder.append(" ");
            }
            if (!MyDateTime.isNullOrEmpty(einnahmePlan.endDate)) {
                builder.append("bis ");
                builder.append(TextFormatUtils.formatTimeOnly(einnahmePlan.endDate, false));
            }
            builder.append(" alle ");
            // AlleXPerioden goes through a minutes-to-clock formatter, so the interval is held in
            // minutes. The prescription must be non-null here.
            builder.append(TextFormatUtils.formatMinutesAsClock(mMedikamentVerordnung.AlleXPerioden));
            builder.append(" Stunden");
        }
        return SpannableString.valueOf(builder);
    }

}
