/*
 * Enumerates the kinds of operation a span can be tagged as.
 */
package de.daldaro.core.shared.tracing

public enum class SpanKind {
    INTERNAL,
    SERVER,
    CLIENT,
    PRODUCER,
    CONSUMER
}
