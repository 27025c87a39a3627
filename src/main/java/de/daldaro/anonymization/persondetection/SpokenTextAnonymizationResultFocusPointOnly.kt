/*
 * Holds spoken and written tokens, with mentions that carry only a focus-point range.
 */
package de.daldaro.anonymization.persondetection

data class SpokenTextAnonymizationResultFocusPointOnly(
  val spokenTokens: List<String>,
  val writtenTokens: List<String>,
  val personMentions: List<PersonDetection.RawPersonMention>,
)
