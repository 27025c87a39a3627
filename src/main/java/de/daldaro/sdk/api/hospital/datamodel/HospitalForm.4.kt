package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HospitalForm {

    /**
     * Serialized through HospitalForm, the type discriminator is "AHB_GKV", not the class name.
     */
    @Serializable
    @SerialName("AHB_GKV")
    class AhbGkv : HospitalForm {
        /**
         * Fields have no defaults, so input must contain each one, even when null.
         */
        @Serializable
        data class CareProvision(
            val livingArrangement: LivingArrangement?,
            val householdType: HouseholdType?,
            val homeCareEnsured: Boolean?,
        ) {

            /**
             * Constants encode by name, so renaming one changes the wire format.
             */
            @Serializable
            enum class LivingArrangement {
                AT_HOME,
                ASSISTED_LIVING,
                NURSING_HOME,
            }

            @Serializable
            enum class HouseholdType {
                LIVES_ALONE,
                LIVES_WITH_OTHERS,
            }
        }

    }
}
