package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
class SeniorCareFormConfig {

    /**
     * Fields without defaults must be present when decoding; omitted ones fall back, leaving
     * grammar correction on and inclusive speech off.
     */
    @Serializable
    data class CareReport(
        val categories: DictionarySlotConfig,
        val isImportantForShiftTransitionEnabled: Boolean,
        val isImportantForShiftTransitionDefault: Boolean = false,
        val isImportantForEmergencyEnabled: Boolean,
        val isDocumentedAtEnabled: Boolean,
        val isDocumentedAtInSubFormEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig,
        val grammarCorrectionStrategy: GrammarCorrectionStrategy = GrammarCorrectionStrategy.REMOTE_V2,
        val inclusiveSpeechStrategy: InclusiveSpeechStrategy = InclusiveSpeechStrategy.DISABLED,
        val showCategoriesAsDropdown: Boolean = false,
        val is24HourReportEnabled: Boolean = false,
        val isCategoriesModelFillingEnabled: Boolean = true,
    ) {
        /**
         * Any strategy other than DISABLED counts as enabled, so a newly added strategy turns
         * correction on.
         */
        val isGrammarCorrectionEnabled: Boolean
            get() = grammarCorrectionStrategy != GrammarCorrectionStrategy.DISABLED

        val isInclusiveSpeechEnabled: Boolean
            get() = inclusiveSpeechStrategy != InclusiveSpeechStrategy.DISABLED
    }
}
