package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateUserState {
    @Serializable
    class UserPainForm(val value: Value) {
        @Serializable
        sealed class Value {
            @Serializable
            @SerialName("VIVENDI")
            class Vivendi(val intensity: Intensity) : Value() {
                @Serializable
                sealed class Intensity {
                    /**
                     * The "NRS" and "VRS" serial names are the type discriminators on the wire, so
                     * renaming either breaks existing payloads. Both levels default to null, so
                     * either may be omitted.
                     */
                    @Serializable
                    @SerialName("NRS")
                    data class NRS(
                        val levelAtRest: Double? = null,
                        val levelInMotion: Double? = null
                    ) : Intensity()

                    /**
                     * Shares the VRSIntensity type with SeniorCareForm's pain form.
                     */
                    @Serializable
                    @SerialName("VRS")
                    data class VRS(
                        val levelAtRest: VRSIntensity? = null,
                        val levelInMotion: VRSIntensity? = null
                    ) : Intensity()
                }
            }

        }
    }
}
