package de.daldaro.inferenceservice.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model selectors for choosing which model and version to use for inference.
 */
@Serializable
public sealed class ModelSelector {
  /**
   * Selector for a model by its identifier.
   *
   * @property modelName The name of the model.
   * @property modelVersion The version of the model.
   */
  @Serializable
  @SerialName("identifier")
  public data class Identifier(val modelName: String, val modelVersion: String) : ModelSelector()

  /**
   * Selector for a model by language and industry.
   *
   * @property language Language tag of the model (e.g. "en", "de", "fr").
   * @property industry Industry identifier of the model.
   */
  @Serializable
  @SerialName("selector")
  public data class Selector(@SerialName("language") val language: String, @SerialName("industry") val industry: String) : ModelSelector()

  /**
   * Selector for a model by its version range.
   *
   * @property modelName The name of the model.
   * @property modelVersionRange The version range of the model.
   */
  @Serializable
  @SerialName("version-range")
  public data class VersionRange(val modelName: String, val modelVersionRange: String) : ModelSelector()
}
