/*
 * Shared shape of punctuation configs: a maximum token length and a label list.
 */
package de.daldaro.modelinference.punctuation

import kotlinx.serialization.Serializable

@Serializable
sealed class PunctuationConfig {
  abstract val maxLength: Int

  abstract val labels: List<String>
}
