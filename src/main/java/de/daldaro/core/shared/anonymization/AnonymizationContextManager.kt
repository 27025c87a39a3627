/*
 * Exposes the persons known for anonymization as an observable stream of lists.
 */
package de.daldaro.core.shared.anonymization

import kotlinx.coroutines.flow.Flow

interface AnonymizationContextManager {
    val persons: Flow<List<Person>>
}
