package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.datamodel.TimeFrame
import kotlinx.serialization.Serializable

/**
 * Nested MeasurePlanning serializes alone; its TimeFrame and Range property types need serializers
 * too.
 */
@Serializable
class SeniorCareFormConfig {
    // Holds the time frames and the start and end time ranges of a measure planning.
    @Serializable
    data class MeasurePlanning(
        val timeFrames: List<TimeFrame>,
        val startsAtRange: DateTimeSlotConfig.Range,
        val endsAtRange: DateTimeSlotConfig.Range
    )

}
