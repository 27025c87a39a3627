/*
 * Renders an as-needed prescription as a block of labelled lines: single amount, maximum per 24
 * hours, stop after a count of single doses, and pause between doses, then the prescription's
 * measure text. Labels are padded to 13 characters in monospace so the values line up. The limits
 * come from the MedikamentNachBedarfValues passed in. The unit and the variable-amount flag come
 * from the prescription.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.IconTextBuilder;
import unnamed.PeriodItem;
import unnamed.TextFormatUtils;

public class MedikamentFormatterNachBedarf extends MedikamentFormatterBase {

    MedikamentNachBedarfValues mValues;

    public MedikamentFormatterNachBedarf(Context context, MedikamentVerordnung verordnung, List<PeriodItem> einnahmePlanExpanded, MedikamentNachBedarfValues values) {
        super(context, verordnung, einnahmePlanExpanded);
        mValues = values;
    }

    @Override
    public String toGesamtMengeString() {
        // For this plan type the total-amount text is always empty.
        return "";
    }

    @Override
    public SpannableString toEinnahmeSchemaStringBase() {
        IconTextBuilder builder = new IconTextBuilder();
        String einheitString = toEinheitString();
        builder.appendMonospace(
                TextFormatUtils.padEnd(13, "Menge:", " ")
        );
        // A missing prescription, or one with a variable amount, shows the resource text instead
        // of the number, and no MAX marker is added.
        if ((mMedikamentVerordnung == null) || (mMedikamentVerordnung.hasVariableMenge())) {
            builder.append(mContext.getString(R.string.medikament_edit_variabele_menge));
        } else {
            builder.append(mValues.Menge + "");
            builder.append(" ");
            builder.append(einheitString);
            if (mValues.MengeMax)
                builder.append(" (MAX)");
        }
        // From here mValues is read without a null check, so this formatter needs non-null values.
        // The 24-hour and stop lines appear only for values above zero.
        if (mValues.Menge24 > 0) {
            builder.append("\n");
            builder.appendMonospace(
                    TextFormatUtils.padEnd(13, "Maximal/24h:", " ")
            );
            builder.append(mValues.Menge24 + "");
            builder.append(" ");
            builder.append(einheitString);
            if (mValues.Menge24Max)
                builder.append(" (MAX)");
        }
        if (mValues.EinzelgabeAnzahl > 0) {
            builder.append("\n");
            builder.appendMonospace(
                    TextFormatUtils.padEnd(13, "Absetzen:", " ")
            );
            builder.append(" nach ");
            builder.append(mValues.EinzelgabeAnzahl + "");
            builder.append(" Einzelgaben");
        }
        // The pause line depends only on its flag, not on the pause value.
        if (mValues.PauseEinzelgaben) {
            builder.append("\n");
            builder.appendMonospace(
                    TextFormatUtils.padEnd(13, "Pause:", " ")
            );
            // PauseStunden goes through a minutes-to-clock formatter, so it is handled as minutes
            // before " Stunden" is appended.
            builder.append(
                    TextFormatUtils.formatMinutesAsClock(mValues.PauseStunden)
                            .concat(" Stunden")
            );
            builder.append(" zwischen 2 Einzelgaben");
        }
        // The measure text is set off by a blank line and is skipped when empty or when there is
        // no prescription.
        if ((mMedikamentVerordnung != null) && (!TextUtils.isEmpty(mMedikamentVerordnung.Massnahme))) {
            builder.append("\n\n");
            builder.append(mMedikamentVerordnung.Massnahme);
        }
        return SpannableString.valueOf(builder);
    }

}
