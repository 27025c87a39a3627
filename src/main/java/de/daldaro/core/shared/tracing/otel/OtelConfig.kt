package de.daldaro.core.shared.tracing.otel

import kotlinx.serialization.Serializable

/**
 * Parsed from the OTEL_CONFIG device property, with extra JSON keys ignored.
 */
@Serializable
internal data class OtelConfig(
    /**
     * The endpoint of the OpenTelemetry collector.
     */
    val endpoint: String,
)
