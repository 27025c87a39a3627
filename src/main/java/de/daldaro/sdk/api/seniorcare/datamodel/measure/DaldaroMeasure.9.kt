package de.daldaro.sdk.api.seniorcare.datamodel.measure

import de.daldaro.sdk.api.seniorcare.datamodel.wound.Wound
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DaldaroMeasure {
    
    // Additions a measure can carry: pain, positioning, pulse, temperature, urination and wound development.
    @Serializable
    sealed class Addition {

        /**
         * The SerialName, not the class name, is written as the type discriminator, so changing it
         * breaks reading additions serialized earlier.
         */
        @Serializable
        @SerialName("WOUND_DEVELOPMENT")
        data class WoundAddition(val wound: Wound) : Addition()
        
        /**
         * As an object, this carries no fields, so only its discriminator is serialized.
         */
        @Serializable
        @SerialName("TEMPERATURE")
        object TemperatureAddition : Addition()
        
        @Serializable
        @SerialName("URINATION")
        data class UrinationAddition(val amount: Double?, val fluidType: String?) : Addition()
        
        @Serializable
        @SerialName("PAIN")
        object PainAddition : Addition()
        
        @Serializable
        @SerialName("PULSE")
        object PulseAddition : Addition()
        
        @Serializable
        @SerialName("POSITIONING")
        data class PositioningAddition(val positioningType: String?) : Addition()
    }
}
