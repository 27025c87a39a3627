package de.daldaro.sdk.api.seniorcare.datamodel.measure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input lacking addition still decodes, with addition defaulting to null.
 */
@Serializable
data class DaldaroMeasure(
    val id: String,
    val effectiveOn: Instant,
    val effectiveUpTo: Instant?,
    val author: Author,
    val source: MeasureSource?,
    val addition: Addition? = null
) {
    @Serializable
    sealed class Addition {

        /**
         * Serialized type discriminator; renaming it breaks decoding of existing data.
         */
        @SerialName("FLUID_INTAKE")
        @Serializable
        data class FluidIntakeAddition(
            val amount: Double?,
            val fluidType: String?
        ) : Addition()
    }
}
