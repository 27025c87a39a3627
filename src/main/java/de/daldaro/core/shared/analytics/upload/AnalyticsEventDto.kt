package de.daldaro.core.shared.analytics.upload

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive
import kotlin.time.Instant

/**
 * Fields hold only JSON primitives, so values go through toPrimitiveValues first.
 */
@Serializable
internal data class AnalyticsEventDto (
    // Measurement name of the event.
    val measurement:String,
    val timestamp: Instant,

    // The tag set of the event.
    val tags:Map<String,String>,

    // The field set.
    val fields:Map<String, JsonPrimitive>,
)
