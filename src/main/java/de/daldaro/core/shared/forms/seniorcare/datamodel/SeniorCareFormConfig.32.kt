package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareFormConfig(
    val assessment: Assessment
) {
    @Serializable
    data class Pain(
        val config: Config
    ) {
        /**
         * Decoded polymorphically: each subclass's SerialName is stored as the discriminator
         * value, so changing one of those strings stops existing configs from decoding.
         */
        @Serializable
        sealed class Config {
            @Serializable
            @SerialName("VIVENDI")
            data class VivendiPain(
                val pain1AssessmentInstruments: List<Instrument>? = null,
                val pain2AssessmentInstruments: List<Instrument>? = null,
            ) : Config() {
                @Serializable
                sealed class Instrument {
                    @Serializable
                    @SerialName("ASSESSMENT")
                    data class Assessment(
                        val config: AssessmentConfig
                    ) : Instrument()

                    @Serializable
                    @SerialName("NRS")
                    data class NRS(
                        val maxIntensity: Double
                    ) : Instrument()

                    /**
                     * Has no settings, so it is encoded as its discriminator alone.
                     */
                    @Serializable
                    @SerialName("VRS")
                    data object VRS : Instrument()
                }
            }
        }
    }
}
