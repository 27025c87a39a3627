package de.daldaro.core.shared.anonymization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Simple anonymization context manager.
 *
 * Holds a static list of persons for anonymization context.
 */
public open class StaticAnonymizationContextManager(
    persons: List<Person>,
) : AnonymizationContextManager {
    /**
     * flowOf emits the given list once and completes, so the persons never change.
     */
    override val persons: Flow<List<Person>> = flowOf(persons)
}
