package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.textprocessing.MeasurementUnit
import kotlinx.serialization.Serializable

/**
 * Holds only the breathing frequency config, kept private; CareReport is nested here but is not a
 * field of this class.
 */
@Serializable
class SeniorCareFormConfig constructor(
    private val breathingFrequency: BreathingFrequency,
) {

    @Serializable
    data class BreathingFrequency(
        val breathingFrequency: NumberSlotConfig,
        val breathingFrequencyUnit: MeasurementUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    )

    /**
     * When decoding, fields with defaults may be absent and take their default; fields without
     * defaults must be present.
     */
    @Serializable
    data class CareReport(
        val categories: DictionarySlotConfig,
        val isImportantForShiftTransitionEnabled: Boolean,
        val isImportantForShiftTransitionDefault: Boolean = false,
        val isImportantForEmergencyEnabled: Boolean,
        val isDocumentedAtEnabled: Boolean,
        val isDocumentedAtInSubFormEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val grammarCorrectionStrategy: GrammarCorrectionStrategy = GrammarCorrectionStrategy.REMOTE_V2,
        val inclusiveSpeechStrategy: InclusiveSpeechStrategy = InclusiveSpeechStrategy.DISABLED,
        val showCategoriesAsDropdown: Boolean = false,
        val is24HourReportEnabled: Boolean = false,
        val isCategoriesModelFillingEnabled: Boolean = true,
    )
}
