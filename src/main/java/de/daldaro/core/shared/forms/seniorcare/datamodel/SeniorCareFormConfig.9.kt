package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
class SeniorCareFormConfig {

    @Serializable
    data class BloodSugar(
        val glucose: NumberSlotConfig,
        val glucoseUnit: GlucoseUnit,
        val isCommentEnabled: Boolean,
        val measurementType: DictionarySlotConfig.Single?,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    ) {

        /**
         * Constants serialize by their names, so renaming one breaks reading configs already
         * stored with the old name.
         */
        @Serializable
        enum class GlucoseUnit {
            MG_DL,
            MMOL_L,
            G_PER_L,
        }
    }
}
