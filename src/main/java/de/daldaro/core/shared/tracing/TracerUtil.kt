/*
 * Returns a tracer that puts the given attributes on every span builder it creates.
 */
package de.daldaro.core.shared.tracing

public fun Tracer.withAttributes(attributes: Map<String, Any>): Tracer {
    return TracerWithAttributes(this, attributes)
}
