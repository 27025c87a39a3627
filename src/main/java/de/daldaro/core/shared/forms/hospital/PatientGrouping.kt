package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.hospital.datamodel.Patient

import kotlin.collections.Grouping

/**
 * A Grouping of patients keyed by their id. It iterates the source afresh each time a grouping
 * operation runs.
 */
class PatientGrouping(private val source: Iterable<Patient>) : Grouping<Patient, String> {
    override fun keyOf(element: Patient): String = element.id

    override fun sourceIterator(): Iterator<Patient> = source.iterator()

}
