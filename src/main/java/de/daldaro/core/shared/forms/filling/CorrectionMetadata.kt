/*
 * Serializable text-slot metadata recording whether grammar or inclusive-speech correction
 * applied, keeping the original and optional grammar-corrected text.
 */
package de.daldaro.core.shared.forms.filling

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("CORRECTION_METADATA")
@Serializable
data class CorrectionMetadata(
  val grammarCorrected: Boolean,
  val inclusiveSpeechCorrected: Boolean,
  val originalText: String,
  val grammarCorrectedText: String? = null,
) : TextSlotMetadata
