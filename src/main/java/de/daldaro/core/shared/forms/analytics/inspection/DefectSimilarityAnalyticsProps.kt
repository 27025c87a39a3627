/*
 * Holds one defect-similarity record for an inspection item and turns it into a string-keyed map.
 */
package de.daldaro.core.shared.forms.analytics.inspection

import kotlinx.serialization.Serializable

@Serializable
data class DefectSimilarityAnalyticsProps(
    val inspectionItemId: String,
    val similarityIndex: Int,
    val confidenceScore: Float,
    val selectedDefectId: String,
    val doRankedDefectsExist: Boolean,
) {
    /**
     * Each key is spelled exactly like its property, and values keep their own types, so
     * similarityIndex stays an Int and confidenceScore stays a Float.
     */
    fun toMap() =
        mapOf(
            "inspectionItemId" to inspectionItemId,
            "similarityIndex" to similarityIndex,
            "confidenceScore" to confidenceScore,
            "selectedDefectId" to selectedDefectId,
            "doRankedDefectsExist" to doRankedDefectsExist,
        )
}
