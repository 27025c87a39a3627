/*
 * V0 punctuation config read from config.json, holding only max_length and labels, which the
 * factory decodes with its strict parser.
 */
package de.daldaro.modelinference.punctuation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PunctuationConfigV0(
  @SerialName("max_length")
  override val maxLength: Int,
  @SerialName("labels")
  override val labels: List<String>,
): PunctuationConfig()
