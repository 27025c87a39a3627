package de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage

import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig

/**
 * Finds first entry where vital value is within the range of the entry.
 */
internal fun List<MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan.Entry>.lookUpDosageForVitalValue(
    lookUpValue: Double,
): MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan.Entry? =
    firstOrNull { it.matches(lookUpValue) }

/**
 * Returns true, if given vital value is within the range of this entry.
 */
internal fun MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan.Entry.matches(lookUpValue: Double): Boolean {
    // A null bound leaves that side open, since null != false is true. The lower bound is
    // exclusive and the upper inclusive. With both bounds null, every value matches.
    return this.above?.let { lookUpValue > it } != false &&
        this.belowOrEqual?.let { lookUpValue <= it } != false
}
