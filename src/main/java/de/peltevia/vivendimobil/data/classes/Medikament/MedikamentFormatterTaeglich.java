/*
 * Formats a daily plan as the intake text for WochentagEnum.ALL, not as per-weekday lines, and
 * names its "every X" interval with the daily resource.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import android.content.Context;
import android.text.SpannableString;

import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.PeriodItem;

public class MedikamentFormatterTaeglich extends MedikamentFormatterBase {

    public MedikamentFormatterTaeglich(Context context, MedikamentVerordnung verordnung, List<PeriodItem> einnahmePlanExpanded) {
        super(context, verordnung, einnahmePlanExpanded);
    }

    @Override
    public String getAlleXName() {
        return mContext.getString(R.string.medikament_edit_zeitplan_alle_x_tag);
    }

    @Override
    public SpannableString toEinnahmeSchemaStringBase() {
        return toMedikamentEinnahmeString(WochentagEnum.ALL);
    }

}
