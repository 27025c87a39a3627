package de.daldaro.core.serialversioning

/**
 * Map type [From] into [To]. Fails when validation errors are encountered during mapping.
 *
 * Failures of [From] to [To] mappings are wrapped into [Result].
 */
public interface IncompleteMapper<From : Any, To : Any> {
    /**
     * Validation failures come back as Result.failure instead of being thrown, so callers like
     * mapFilteringFailures can skip them.
     */
    public fun map(from: From): Result<To>
}
