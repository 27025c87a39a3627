/*
 * Models a serializable configuration with an ASR section and an entities section, each naming its
 * own tokenizer type and file.
 */
package de.daldaro.core.mobile.speech.alignerencoder

import kotlinx.serialization.Serializable

@Serializable
data class AlignerEncoderConfigV3(
    val asr: AlignerEncoderConfigASRV3,
    val entities: AlignerEncoderConfigEntitiesV3
) {

    @Serializable
    data class AlignerEncoderConfigASRV3(
        val beamWidth: Int?,
        val tokenizer: AlignerEncoderConfigTokenizerV3
    )

    @Serializable
    data class AlignerEncoderConfigTokenizerV3(
        val type: String,
        val file: String,
    )

    @Serializable
    data class AlignerEncoderConfigEntitiesV3(
        val supported: Boolean,
        val required: Boolean,
        val method: String,
        val tokenizer: AlignerEncoderConfigEntitiesTokenizerV3
    )

    @Serializable
    data class AlignerEncoderConfigEntitiesTokenizerV3(
        val type: String,
        val file: String,
        val maxLength: Int,
        val lowercase: Boolean
    )
}
