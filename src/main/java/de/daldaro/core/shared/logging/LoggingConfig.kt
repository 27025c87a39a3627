/*
 * A serializable logging config that is either disabled export or OpenTelemetry export, told apart
 * in JSON by the serial names "disabled" and "otel".
 */
package de.daldaro.core.shared.logging

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed interface LoggingConfig {
    @Serializable
    @SerialName("disabled")
    public object Disabled : LoggingConfig

    /**
     * If minSeverity is absent from the JSON, Info is used.
     */
    @Serializable
    @SerialName("otel")
    public data class Otel(
        val minSeverity: Severity = Severity.Info,
    ) : LoggingConfig {
        @Serializable
        public enum class Severity {
            Verbose,
            Debug,
            Info,
            Warn,
            Error,
            Assert,
        }
    }
}
