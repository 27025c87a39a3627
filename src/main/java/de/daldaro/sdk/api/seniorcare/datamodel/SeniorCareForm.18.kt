package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized polymorphically: each subclass's SerialName is written as the class discriminator, so
 * renaming "MEASURE_DONE" or "MEASURE_NOT_DONE" breaks decoding of stored data. Constructors are
 * internal, and ConsistentCopyVisibility makes copy() internal too, so outside code cannot build
 * or alter instances. MeasureDone.forms nests this type, so forms can form a tree.
 */
@Serializable
sealed class SeniorCareForm {

    /**
     * Define a measure that has been done.
     *
     * Optionally you can provide extra data which might be useful for applying custom business logic.
     *
     * @property forms all the chosen forms which have been performed
     * @property extraData additional custom information if needed
     * @property duration the duration of a measure, or null if no duration is logged
     * @property excludedSubMeasureIds ids of sub measures to exclude
     * @see MeasureNotDone
     */
    @ConsistentCopyVisibility
    @Serializable
    @SerialName("MEASURE_DONE")
    data class MeasureDone internal constructor(
        /** identifies the measure */
        val measureId: String,
        /** additional information, which could be used for applying custom business logic */
        val extraData: Map<String, String>,
        /** form data */
        val forms: List<SeniorCareForm>,
        /** ids of sub measures to exclude */
        val excludedSubMeasureIds: List<String>,
        /** duration of the measure */
        val duration: Int?
    ) : SeniorCareForm()

    /**
     * Defines a care report on a reason why a measure was not performed.
     *
     * Optionally you can provide extra data which might be useful for applying custom business logic.
     *
     * @property careReport the care report why the measure hasn't been performed
     * @property extraData additional custom information if needed
     * @see MeasureDone
     */
    @ConsistentCopyVisibility
    @Serializable
    @SerialName("MEASURE_NOT_DONE")
    data class MeasureNotDone internal constructor(
        /** identifies the measure */
        val measureId: String,
        /** additional information, which could be used for applying custom business logic */
        val extraData: Map<String, String>,
        /** the care report why the measure hasn't been performed */
        val careReport: CareReport
    ) : SeniorCareForm()

}
