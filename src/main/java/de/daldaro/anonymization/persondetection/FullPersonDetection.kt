/*
 * Contract for detectors returning structured person mentions with inclusive IntRanges.
 */
package de.daldaro.anonymization.persondetection

interface FullPersonDetection {
    /**
     * @return IntRanges are inclusive
     */
    suspend fun findPersonMentions(text: String): List<PersonDetection.PersonMention>
}
