/*
 * Renders a "monthly on" plan as one sentence plus an amount line, for example "am 3. Montag im
 * Monat" followed by amount, unit and time. Day or week number and weekday come from a
 * MedikamentMonatlichAmValues object. Amount, time and label come from the single expanded plan
 * entry.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.IconTextBuilder;
import unnamed.PeriodItem;
import unnamed.TextFormatUtils;

public class MedikamentFormatterMonatlichAm extends MedikamentFormatterBase {

    MedikamentMonatlichAmValues mValues;

    public MedikamentFormatterMonatlichAm(Context context, MedikamentVerordnung verordnung, List<PeriodItem> einnahmePlanExpanded, MedikamentMonatlichAmValues values) {
        super(context, verordnung, einnahmePlanExpanded);
        mValues = values;
    }

    @Override
    public String getAlleXName() {
        return mContext.getString(R.string.medikament_edit_zeitplan_alle_x_monat);
    }

    @Override
    public SpannableString toEinnahmeSchemaStringBase() {
        SpannableStringBuilder builder = new IconTextBuilder();

        // Text is built only when values are present and the expanded plan has exactly one entry;
        // otherwise the result is empty.
        if ((mValues != null) && (mEinnahmePlanExpanded.size() == 1)) {
            builder.append("am ");
            PeriodItem einnahmePlan = mEinnahmePlanExpanded.get(0);
            // The last-day option (32) prints "letzten"; any other value prints as an ordinal such
            // as "2.".
            if (mValues.MonatlichAm != MedikamentMonatlichAmValues.eMAW_OptionMonatlichLetzte)
                builder.append(mValues.MonatlichAm + ".");
            else builder.append("letzten");
            builder.append(" ");
            WochentagEnum wt = mValues.Wochentag;
            // WochentagEnum.ALL means no specific weekday, so "Tag" is used, giving for example
            // "am letzten Tag im Monat".
            if (wt != WochentagEnum.ALL)
                builder.append(wt.toString());
            else builder.append("Tag");
            builder.append(" im Monat");
            builder.append("\n");
            builder.append(toEinnnahmeMengeString(einnahmePlan));
            builder.append(" ");
            builder.append(toEinheitString());
            builder.append(" ");
            // With a start time the line ends "um <time> Uhr"; without one the entry's label is
            // shown instead.
            if (!MyDateTime.isNullOrEmpty(einnahmePlan.startDate)) {
                builder.append("um ");
                builder.append(TextFormatUtils.formatTimeOnly(einnahmePlan.startDate, false));
                builder.append(" Uhr");
            } else builder.append(einnahmePlan.label);
        }
        return SpannableString.valueOf(builder);
    }

}
