package de.daldaro.sdk.api.seniorcare.datamodel.measure

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from decoded input, but additions has no default and
 * must always be present. Sub-measures reuse this same type.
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
    val subMeasures: List<DaldaroMeasure> = emptyList(),
    val isSubMeasureExclusionOnDoneAllowed: Boolean = false,
    val duration: Int? = null,
    val disabledActions: List<MeasureAction> = emptyList(),
    val additions: List<Addition>,
    val extraData: Map<String, String> = emptyMap(),
) {
    // region Measure Additions

    @Serializable
    sealed class Addition {
        /**
         * The serial name, not the object name, is the type tag on the wire, so changing it breaks
         * stored data.
         */
        @Serializable
        @SerialName("BLOOD_PRESSURE")
        object BloodPressureAddition : Addition()

        @Serializable
        @SerialName("BLOOD_SUGAR")
        object BloodSugarAddition : Addition()

        @Serializable
        @SerialName("BODY_HEIGHT")
        object BodyHeightAddition : Addition()

        @Serializable
        @SerialName("BODY_WEIGHT")
        object BodyWeightAddition : Addition()
    }

    // endregion Measure Additions
}
