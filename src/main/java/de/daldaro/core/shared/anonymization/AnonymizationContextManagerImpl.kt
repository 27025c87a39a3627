/*
 * Holds the known persons in a state flow that starts with an empty list. Each setPersons call
 * replaces the whole list, and collectors receive the new value.
 */
package de.daldaro.core.shared.anonymization

import kotlinx.coroutines.flow.MutableStateFlow

internal class AnonymizationContextManagerImpl : AnonymizationContextManager {
    override val persons: MutableStateFlow<List<Person>> = MutableStateFlow(emptyList())

    fun setPersons(persons: List<Person>) {
        this.persons.value = persons
    }
}
