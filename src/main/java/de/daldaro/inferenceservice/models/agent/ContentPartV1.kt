package de.daldaro.inferenceservice.models.agent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One part of the content of a [MessageV1].
 */
@Serializable
sealed interface ContentPartV1 {
    @SerialName("text")
    @Serializable
    data class Text(val text: String) : ContentPartV1
}
