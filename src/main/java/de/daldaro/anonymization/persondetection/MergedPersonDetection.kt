/*
 * Combines the findings of several PersonDetection instances for one text. Merged mentions are
 * sorted by start and folded with tryMergeWith. Raw mentions are combined through
 * mergeWhenOverlapping on their focus points.
 */
package de.daldaro.anonymization.persondetection

import de.daldaro.anonymization.mergeWhenOverlapping
import de.daldaro.anonymization.tryMergeWith

class MergedPersonDetection(private val detections: List<PersonDetection>) : PersonDetection {

    override suspend fun findPersonMentions(text: String): List<PersonDetection.PersonMention> {
        // Mentions without a range sort last via Int.MAX_VALUE. The fold compares each mention
        // only with the last accumulated one, so starts 0, 3, 20 first try 3 against the
        // 0-mention, then 20 against whatever that yielded.
        return detections.map { it.findPersonMentions(text) }.flatten()
            .sortedBy { it.range()?.first ?: Int.MAX_VALUE }
            .fold(listOf()) { merged, nextMention ->
                val lastMergedMention = merged.lastOrNull()
                val newlyMergedMention = lastMergedMention?.tryMergeWith(nextMention)
                if (lastMergedMention != null && newlyMergedMention != null) {
                    merged.dropLast(1) + newlyMergedMention
                } else {
                    merged + nextMention
                }
            }
    }

    override suspend fun findRawPersonMentions(text: String): List<PersonDetection.RawPersonMention> {
        val rawMentions = detections.flatMap { it.findRawPersonMentions(text) }
        return rawMentions.map { it.focusPoint }
            .mergeWhenOverlapping(rawMentions.map { it.focusPoint })
            .map { PersonDetection.RawPersonMention(it) }
    }
}
