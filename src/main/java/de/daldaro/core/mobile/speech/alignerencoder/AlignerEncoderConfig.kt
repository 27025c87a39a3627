/*
 * Wraps one of two aligner encoder configuration versions, which are told apart by the serialized
 * tags "V2" and "V3".
 */
package de.daldaro.core.mobile.speech.alignerencoder

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class AlignerEncoderConfig {
    @Serializable
    @SerialName("V2")
    data class V2(val config: AlignerEncoderConfigV2) : AlignerEncoderConfig()

    @Serializable
    @SerialName("V3")
    data class V3(val config: AlignerEncoderConfigV3) : AlignerEncoderConfig()
}
