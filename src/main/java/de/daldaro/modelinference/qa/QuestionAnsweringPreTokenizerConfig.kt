package de.daldaro.modelinference.qa

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class QuestionAnsweringPreTokenizerConfig {
    /**
     * Encoded with discriminator value "daldaro"; renaming it breaks existing serialized configs.
     */
    @Serializable
    @SerialName("daldaro")
    data object Daldaro: QuestionAnsweringPreTokenizerConfig()

}
