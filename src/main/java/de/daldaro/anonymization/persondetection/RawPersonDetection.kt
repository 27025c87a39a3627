/*
 * Contract for finding person mentions in text as focus-point ranges only.
 */
package de.daldaro.anonymization.persondetection

interface RawPersonDetection {
  suspend fun findRawPersonMentions(text: String): List<PersonDetection.RawPersonMention>
}
