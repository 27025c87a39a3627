package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

/**
 * Holds no state of its own and only groups the nested slot configs, each of which is marked
 * serializable itself.
 */
@Serializable
public class SeniorCareFormConfig {

    /** 
     * Document blood pressure values. 
     * 
     * This slot will contain two [NumberSlotConfig], one for [BloodPressure.systolic] values and one [BloodPressure.diastolic] values. 
    * Additionally, the selected unit [BloodPressure.bloodPressureUnit], an optional [BloodPressure.measurementType], whether a [BloodPressure.isCommentEnabled], 
    * an optional [BloodPressure.documentedAt] and whether this slot is [BloodPressure.isImportantForShiftTransitionEnabled].
    */
    @Serializable
    public data class BloodPressure(
        val systolic: NumberSlotConfig,
        val diastolic: NumberSlotConfig,
        val bloodPressureUnit: BloodPressureUnit,
        val measurementType: DictionarySlotConfig?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
        public val isImportantForShiftTransitionEnabled: Boolean = false,
    ) {

        /** Supported units for filling a blood pressure slot */
        @Serializable
        public enum class BloodPressureUnit {
            /**
             * The only supported unit. Serialization writes it by its name, so renaming it breaks
             * existing serialized configs.
             */
            MMHG,
        }
    }

}
