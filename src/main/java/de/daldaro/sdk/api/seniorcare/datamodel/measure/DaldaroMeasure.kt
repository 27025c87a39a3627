package de.daldaro.sdk.api.seniorcare.datamodel.measure

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The measure data model.
 *
 * @property id The measure ID
 * @property residentId The ID of the resident this measure belongs to.
 * @property title The title of the measure.
 * @property description The description of the measure.
 * @property localDateTime The date and time of the measure.
 * @property hasTime Whether the measure is bound to the time of [localDateTime].
 * @property timeFrameId reference to a time frame
 * @property isDone Whether the measure has been completed.
 * @property isMedicationMeasure Flag indicating if this is a medication-related measure.
 * @property subMeasures The sub-measures of this measure.
 * @property isSubMeasureExclusionOnDoneAllowed Whether sub-measures may be excluded when the measure is done.
 * @property duration Duration of the measure.
 * @property disabledActions A list of actions that are disabled for this measure.
 * @property additions Additional items attached to this measure.
 * @property extraData Additional information about the measure in the form of key-value pairs
 */
@Serializable
data class DaldaroMeasure(
    val id: String,
    val residentId: String,
    val title: String,
    val description: String,
    val localDateTime: LocalDateTime,
    val hasTime: Boolean,
    val timeFrameId: String? = null,
    val isDone: Boolean,
    val isMedicationMeasure: Boolean = false,
    val subMeasures: List<SubMeasure> = emptyList(),
    val isSubMeasureExclusionOnDoneAllowed: Boolean = false,
    val duration: Int? = null,
    val disabledActions: List<MeasureAction> = emptyList(),
    val additions: List<Addition>,
    val extraData: Map<String, String> = emptyMap(),
) {
}
