package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

@Serializable
public class SeniorCareFormConfig {

    /**
     * Configs that omit documentedAt or isImportantForShiftTransitionEnabled still decode, using
     * the defaults.
     */
    @Serializable
    public data class BloodSugar(
       val glucose: NumberSlotConfig,
       val glucoseUnit: GlucoseUnit,
       val measurementType: DictionarySlotConfig?,
       val isCommentEnabled: Boolean,
       val documentedAt: DateTimeSlotConfig? = null,
       val isImportantForShiftTransitionEnabled: Boolean = false
    ) {

        /**
         * Constants are serialized by name, so renaming one breaks stored configs.
         */
        @Serializable
        public enum class GlucoseUnit {
            MMOL_PER_LITER,
            MG_PER_DL,
            G_PER_L,
            ;
        }
    }
}
