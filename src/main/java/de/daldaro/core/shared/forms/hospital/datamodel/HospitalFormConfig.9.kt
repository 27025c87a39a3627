package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.textprocessing.MeasurementUnit

/**
 * Only incident is required; every other section is nullable, so code reading this config has to
 * handle a null section.
 */
data class HospitalFormConfig(
    val incident: Incident,
    val preVisit: PreVisit?,
    val temperature: Temperature?,
    val urination: Urination?,
    val vomiting: Vomiting?,
    val woundOccurrence: WoundOccurrence?,
    val woundDevelopment: WoundDevelopment?,
    val stool: Stool?,
    val fixedNotes: FixedNotes?,
) {
    data class Temperature(
        val temperature: NumberSlotConfig,
        val temperatureUnit: MeasurementUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    )

    data class Urination(
        val amount: NumberSlotConfig,
        val fluidType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
    )

    /**
     * Unlike temperature and urination, vomiting always carries a documentedAt slot.
     */
    data class Vomiting(
        val amount: NumberSlotConfig,
        val documentedAt: DateTimeSlotConfig,
    )

    /**
     * Width, length and depth each have a slot, but one unit covers width and length, and area has
     * its own unit.
     */
    data class WoundDevelopment(
        val width: NumberSlotConfig,
        val length: NumberSlotConfig,
        val depth: NumberSlotConfig,
        val area: NumberSlotConfig,
        val widthLengthUnit: MeasurementUnit,
        val areaUnit: MeasurementUnit,
        val documentedAt: DateTimeSlotConfig,
        val isPropertiesLlmFillingEnabled: Boolean,
    )

}
