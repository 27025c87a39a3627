package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroTimeFrame
import kotlinx.serialization.Serializable
import kotlin.time.Duration

/**
 * All three sections are required when decoding, since none has a default value.
 */
@Serializable
public data class SeniorCareFormConfig(
    val careReport: CareReport,
    val incontinence: Incontinence,
    val measure: Measure,
) {
    @Serializable
    public data class Incontinence(
        val product: DictionarySlotConfig,
        val isCommentEnabled: Boolean,
    )

    /**
     * Serialized input may omit both postponement fields; decoding then uses the defaults below
     * instead of failing.
     */
    @Serializable
    public data class Measure(
        val timeFrames: List<DaldaroTimeFrame>,
        val isPostponementCareReportEnabled: Boolean = true,
        // Postponement starts with a zero offset and no further bounds by default.
        val postponementDateTime: DateTimeSlotConfig = DateTimeSlotConfig(
            DateTimeSlotConfig.Range(Duration.ZERO, null, null)
        ),
    )
}
