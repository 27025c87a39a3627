package de.daldaro.core.shared.seniorcare.namecollection.generator

import de.daldaro.core.shared.forms.seniorcare.datamodel.Doctor
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident

/**
 * Interface for generating utterances for training name collection models.
 */
interface NameCollectionUtteranceGenerator {
    /**
     * Generates a sequence of utterances on the fly for the given [residents] and [doctors].
     * If special utterances are available only for residents, empty list for the [doctors] can be passed.
     *
     * @param residents The list of residents.
     * @param doctors The list of doctors.
     * @return The sequence of utterances to be used for training.
     */
    fun generateUtterances(residents: List<Resident>, doctors: List<Doctor>): Sequence<String>

    /**
     * Returns `true` if the generator can generate doctor utterances and `false` otherwise.
     */
    val areDoctorUtterancesAvailable: Boolean
}
