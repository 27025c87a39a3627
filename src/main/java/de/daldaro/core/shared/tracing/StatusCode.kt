/*
 * Enumerates span outcomes; the helpers in Tracer.kt set only OK or ERROR.
 */
package de.daldaro.core.shared.tracing

public enum class StatusCode {
    UNSET,
    OK,
    ERROR,
}
