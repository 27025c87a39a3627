package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareFormConfig(
    val pain: Pain,
) {

    /**
     * When isMandatory is absent from the input, it decodes as false.
     */
    @Serializable
    data class Pain(
        val config: Config,
        val isMandatory: Boolean = false,
    ) {

        // region Configs
        @Serializable
        sealed class Config {
            /**
             * The serial name is the type discriminator in encoded configs, so renaming it stops
             * existing data from decoding.
             */
            @Serializable
            @SerialName("POINT_CLICK_CARE")
            data object PointClickCarePain : Config()

            /**
             * Every field except the nullable evaluationBy must be present when decoding, since
             * none has a default.
             */
            @Serializable
            @SerialName("VIVENDI")
            data class VivendiPain(
                val instrument: Instrument,
                val isLevelInMotionEnabled: Boolean,
                val bodyRegions: DictionarySlotConfig.Multi,
                val bodyLocations: DictionarySlotConfig.Multi,
                val properties: List<Property>,
                val evaluationBy: DictionarySlotConfig.Single?,
            ) : Config()
        }
        // endregion
    }
}
