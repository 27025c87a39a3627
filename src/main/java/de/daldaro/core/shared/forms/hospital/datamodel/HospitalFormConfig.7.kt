package de.daldaro.core.shared.forms.hospital.datamodel

data class HospitalFormConfig(
    val hygiene: Hygiene,
    val incontinence: Incontinence,
    val note: Note,
    val measure: Measure,
) {

    /**
     * vomitingType, choreType and characteristics may be null, but the type lists cannot, so
     * having no entries means an empty list.
     */
    data class Hygiene(
        val isFineGrainedHygieneEnabled: Boolean,
        val hygieneType: DictionarySlotConfig.Single,
        val vomitingType: String?,
        val defecationTypes: List<String>,
        val washingTypes: List<String>,
        val groomingTypes: List<String>,
        val choreType: String?,
        val characteristics: Map<String, Map<String, String>>?,
        val isCommentEnabled: Boolean,
        val isDocumentedAtEnabled: Boolean,
        val isDocumentedAtInSubFormEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig,
    )

    data class Incontinence(val product: DictionarySlotConfig.Single, val isCommentEnabled: Boolean)

    /**
     * Only measureMatchingStrategy has a default, so a caller that omits it gets SIMILARITY; every
     * other field across this config must be passed explicitly.
     */
    data class Measure(
        val measureMatchingStrategy: MeasureMatchingStrategy = MeasureMatchingStrategy.SIMILARITY,
        val isMeasureSpeechGuardEnabled: Boolean,
        val isAsNeededMedicationGuardEnabled: Boolean,
        val isMeasureActionModelFillingEnabled: Boolean,
        val isPostponementCareReportEnabled: Boolean,
        val postponementDateTime: DateTimeSlotConfig,
    ) {

        enum class MeasureMatchingStrategy {
            SIMILARITY,
            CONTEXTUAL_CLASSIFIER,
        }
    }

    data class Note(val isEnabled: Boolean, val isPatientRequired: Boolean)
}
