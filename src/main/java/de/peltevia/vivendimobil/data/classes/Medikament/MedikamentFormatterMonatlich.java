/*
 * Renders a monthly intake plan as text, with one line per weekday whose intake text from
 * MedikamentFormatterBase is non-empty. The "every X" label comes from the monthly string
 * resource.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.IconTextBuilder;
import unnamed.PeriodItem;

public class MedikamentFormatterMonatlich extends MedikamentFormatterBase {

    public MedikamentFormatterMonatlich(Context context, MedikamentVerordnung verordnung, List<PeriodItem> einnahmePlanExpanded) {
        super(context, verordnung, einnahmePlanExpanded);
    }

    @Override
    public String getAlleXName() {
        return mContext.getString(R.string.medikament_edit_zeitplan_alle_x_monat);
    }

    @Override
    public SpannableString toEinnahmeSchemaStringBase() {
        SpannableStringBuilder builder = new IconTextBuilder();

        // eine Zeile je Wochentag mit Einnahmen
        for (int t = 0; t < 7; t++) {
            // Weekday ids 0 to 6 are looked up in order, so lines appear in id order. A day
            // without intakes yields an empty string and adds no line.
            SpannableString tagText = toMedikamentEinnahmeString(WochentagEnum.getById(t));
            if (tagText.length() > 0) {
                // The newline goes before every line but the first, so the text has no leading or
                // trailing line break.
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(tagText);
            }
        }
        return SpannableString.valueOf(builder);
    }

}
