package de.daldaro.core.shared.forms.hospital.datamodel

data class HospitalFormConfig(
    val action: Action,
    val assessment: Assessment,
    val absence: Absence,
)
{
    /**
     * endsAt must be supplied even when isEndsAtRequired is false.
     */
    data class Absence(
        val startsAt: DateTimeSlotConfig,
        val isEndsAtRequired: Boolean,
        val endsAt: DateTimeSlotConfig,
        val statusOptions: DictionarySlotConfig.Single,
        val isLocationEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
    )

    data class Action(
        val simpleIntent: SimpleIntent,
    ) {
        data class SimpleIntent(
            val isEnabled: Boolean,
            val intentOptions: Map<String, SimpleIntentOption>,
        ) {

            /**
             * Nothing here requires intent to equal its key in intentOptions.
             */
            data class SimpleIntentOption(
                val intent: String,
                val isPatientRequired: Boolean,
                val isAutoSubmittable: Boolean,
            )
        }
    }

    /**
     * useLlmForFilling is the only field here with a default, so configs built without it leave it
     * false.
     */
    data class Assessment(
        val isStandaloneMatchingEnabled: Boolean,
        val assessmentConfigs: List<AssessmentConfig>,
        val isCompleteAssessmentEnabled: Boolean,
        val painReplacementAssessmentId: AssessmentConfig.Id?,
        val useLlmForFilling: Boolean = false,
    )

    data class BloodLoss(
        val amount: NumberSlotConfig,
        val documentedAt: DateTimeSlotConfig,
    )

}
