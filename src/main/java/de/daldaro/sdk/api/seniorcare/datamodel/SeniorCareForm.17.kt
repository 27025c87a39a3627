package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SeniorCareForm {
    /**
     * With no SerialName, its type tag is the fully qualified class name.
     */
    @Serializable
    data class CareReport(
        val document: LessonDocument,
        val finished: Boolean,
        val usageOutOfScope: Boolean,
        val withInterruption: Boolean,
        val interruption: Interruption) : SeniorCareForm()

    /**
     * Fixes its polymorphic type tag, so renaming the class keeps serialized data readable.
     */
    @SerialName("MEASURE_DEVIATION")
    @Serializable
    data class MeasureDeviation internal constructor(
        val measureId: String,
        val extraData: Map<String, String>,
        val careReport: SeniorCareForm.CareReport,
        val forms: List<SeniorCareForm>,
        val excludedSubMeasureIds: List<String>,
        val duration: Int?,
    ) : SeniorCareForm()
}
