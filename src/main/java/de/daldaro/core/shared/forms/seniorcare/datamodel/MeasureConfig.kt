package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

// Holds the measure's identity, timing, forms, sub-measures, actions and extra data.
@Serializable
data class MeasureConfig(
    val measureId: String,
    val measureTitle: String,
    val measureDescription: String,
    val semanticName: String,
    val residentId: String,
    val timeFrameId: String?,
    val dateTime: LocalDateTime,
    val hasTime: Boolean,
    val isAsNeeded: Boolean,
    val isAdHoc: Boolean,
    val isMedicationMeasure: Boolean,
    val forms: List<MeasureConfigForm>,
    val subMeasures: List<SubMeasure>,
    val isSubMeasureExclusionAllowed: Boolean,
    val areTwoCareGiversRequired: Boolean,
    val disabledActions: List<MeasureAction>,
    val supportedActions: List<MeasureAction>,
    val duration: Double?,
    val documentedAt: DateTimeSlotConfig?,
    val extraData: Map<String, String> = emptyMap(),
)
