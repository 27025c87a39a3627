/*
 * An event callback that accepts any event name and attributes and discards them.
 */
package de.daldaro.modelinference.asr.stream

internal class NoOpEventCallback : suspend (String, Map<String, Any?>) -> Unit {
    override suspend operator fun invoke(
        event: String,
        attrs: Map<String, Any?>,
    ) {
        // no-op.
    }
}
