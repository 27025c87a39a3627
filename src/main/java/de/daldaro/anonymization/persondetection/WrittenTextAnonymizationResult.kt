/*
 * Holds written tokens together with the full person mentions found in them.
 */
package de.daldaro.anonymization.persondetection

data class WrittenTextAnonymizationResult(
  val writtenTokens: List<String>,
  val personMentions: List<PersonDetection.PersonMention>,
)
