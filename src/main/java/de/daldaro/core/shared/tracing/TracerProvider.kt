package de.daldaro.core.shared.tracing

/**
 * Exposes a tracer to callers that need one.
 */
public interface TracerProvider {
    public val tracer: Tracer
}
