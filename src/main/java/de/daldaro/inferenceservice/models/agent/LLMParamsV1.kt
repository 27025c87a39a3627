package de.daldaro.inferenceservice.models.agent

import kotlinx.serialization.Serializable

/**
 * Generation parameters of a [PromptV1]; the default leaves every parameter to the service.
 */
@Serializable
class LLMParamsV1
