package de.daldaro.sdk.seniorcare

import de.daldaro.core.shared.anonymization.Person
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow of anonymization persons mapped from a [Flow] of [List] of [DaldaroResident]. */
class MappedPersonsFlow(
    private val upstream: Flow<List<DaldaroResident>>,
) : Flow<List<Person>> {

    override suspend fun collect(collector: FlowCollector<List<Person>>) {
        // Each resident list becomes one new Person list in the same order, keeping only
        // salutation and names; empty stays empty.
        upstream.collect { residents ->
            collector.emit(residents.map { resident ->
                Person(resident.salutation, resident.firstName, resident.lastName)
            })
        }
    }
}
