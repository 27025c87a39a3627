package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage

import de.daldaro.core.shared.forms.datamodel.TimeFrame
import de.daldaro.core.shared.forms.datamodel.getTimeFrameDistance
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan
import kotlin.math.abs

/**
 * Finds the proper entry for a given vital value in a list of available dosages (entries) from a dosage plan.
 *
 * The algorithm is as follows:
 * 1. Get all entries that match the time frame id of the current time frame that the residents vitals were measured with.
 * 2. If there are any, return the first one that matches the lookup value ([lookUpValue]), or null if none matches.
 * 3. Else, get all entries that have no time frame defined.
 * 4. If an entry matches the lookup value ([lookUpValue]), return it.
 * 5. Else, if the current time frame is known, get all entries that have a time frame defined and match the lookup value.
 * 6. Sort them by their distance to the current time frame, and if they have the same distance, by their start time with more recent ones first.
 * 7. Return the first entry.
 *
 * @param lookUpValue The value of the respective vital measurement.
 * @param timeFrameId The id of the time frame that the residents vitals were measured with.
 * @param timeFrames All time frames that are available.
 * @return The entry that matches the given vital value and time frame. Returns null if no entry matches.
 */
internal fun List<DosagePlan.Entry>.lookUpDosageForVitalValue(
    lookUpValue: Double,
    timeFrameId: String?,
    timeFrames: List<TimeFrame>,
): DosagePlan.Entry? {
    // Once the current frame has any entries, the answer comes only from them. If none matches the
    // value, null is returned without trying unframed entries.
    timeFrameId?.let { frameId ->
        filter { it.timeFrameId == frameId }.takeIf { it.isNotEmpty() }?.let { dosagesInTimeFrame ->
            return dosagesInTimeFrame.firstOrNull { it.matches(lookUpValue) }
        }
    }

    // Unframed entries take precedence over entries borrowed from other time frames.
    filter { it.timeFrameId == null }.firstOrNull { it.matches(lookUpValue) }?.let { return it }

    // A null or unknown timeFrameId skips this fallback, since no distance can be computed.
    timeFrames.firstOrNull { it.id == timeFrameId }?.let { currentTimeFrame ->
        return filter { it.timeFrameId != null && it.matches(lookUpValue) }
            .sortedWith { a, b -> compareEntriesByTimeFrame(timeFrames, currentTimeFrame, a, b) }
            .firstOrNull()
    }

    return null
}

/**
 * Bounds form a half-open range (above, belowOrEqual], and a null bound is unbounded. E.g. above
 * 10, belowOrEqual 20 matches 20 but not 10. A NaN value fails any bound that is set.
 */
fun DosagePlan.Entry.matches(lookUpValue: Double): Boolean {
    above?.let { if (!(lookUpValue > it)) return false }
    belowOrEqual?.let { if (!(lookUpValue <= it)) return false }
    return true
}

// Orders entries by the distance of their time frame to the current one, ties broken by later start first.
private fun compareEntriesByTimeFrame(
    timeFrames: List<TimeFrame>,
    currentTimeFrame: TimeFrame,
    a: DosagePlan.Entry,
    b: DosagePlan.Entry,
): Int {
    val timeFrameA = timeFrames.firstOrNull { it.id == a.timeFrameId }
    val timeFrameB = timeFrames.firstOrNull { it.id == b.timeFrameId }

    if (timeFrameA != null && timeFrameB != null) {
        val distA = getTimeFrameDistance(timeFrameA, currentTimeFrame, timeFrames)
        val distB = getTimeFrameDistance(timeFrameB, currentTimeFrame, timeFrames)

        // The sign is dropped, so frames equally far before and after the current one tie.
        val comparison = abs(distA) - abs(distB)
        if (comparison == 0) return timeFrameB.start.compareTo(timeFrameA.start)
        return comparison
    }
    // Entries whose frame is unknown compare equal, so the stable sort keeps their list order.
    return 0
}
