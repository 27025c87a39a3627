/*
 * Holds spoken and written tokens of a text together with its full person mentions.
 */
package de.daldaro.anonymization.persondetection

data class SpokenTextAnonymizationResult(
  val spokenTokens: List<String>,
  val writtenTokens: List<String>,
  val personMentions: List<PersonDetection.PersonMention>,
)
