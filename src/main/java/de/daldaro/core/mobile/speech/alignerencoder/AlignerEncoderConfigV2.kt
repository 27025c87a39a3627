/*
 * Holds aligner encoder settings as kotlinx serializable data classes, splitting speech
 * recognition options from entity options, which nest their own tokenizer settings.
 */
package de.daldaro.core.mobile.speech.alignerencoder

import kotlinx.serialization.Serializable

@Serializable
data class AlignerEncoderConfigV2(
    val asr: AlignerEncoderConfigASRV2,
    val entities: AlignerEncoderConfigEntitiesV2,
) {
    /**
     * The beam width may be null; no property in these classes declares a default value.
     */
    @Serializable
    data class AlignerEncoderConfigASRV2(
        val beamWidth: Int?,
    )

    @Serializable
    data class AlignerEncoderConfigEntitiesV2(
        val supported: Boolean,
        val required: Boolean,
        val method: String,
        val tokenizer: AlignerEncoderConfigTokenizerV2,
    )

    @Serializable
    data class AlignerEncoderConfigTokenizerV2(
        val maxLength: Int,
        val lowercase: Boolean,
    )
}
