package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Elements of supportContentList are serialized through the contextual serializer in the
 * SerializersModule, unlike the NumberSlotConfig fields in WoundDevelopment.
 */
@Serializable
public data class SeniorCareFormConfig(
    public val supportContentList: List<@Contextual NumberSlotConfig>,
    public val woundDevelopment: WoundDevelopment,
) {

    @Serializable
    public data class WoundDevelopment(
        public val width: NumberSlotConfig,
        public val length: NumberSlotConfig,
        public val depth: NumberSlotConfig,
        public val area: NumberSlotConfig,
        public val widthLengthUnit: LengthWidthUnit,
        public val areaUnit: AreaUnit,
    ) {

        /**
         * Constant names are the serialized values, so renaming one breaks decoding of existing
         * configs.
         */
        @Serializable
        public enum class LengthWidthUnit {
            M,
            DM,
            CM,
            MM,
        }

        @Serializable
        public enum class AreaUnit {
            M2,
            CM2,
            MM2,
        }
    }
}
