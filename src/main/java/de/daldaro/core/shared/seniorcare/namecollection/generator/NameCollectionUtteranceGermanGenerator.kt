package de.daldaro.core.shared.seniorcare.namecollection.generator

import de.daldaro.core.shared.forms.seniorcare.datamodel.Doctor
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.seniorcare.namecollection.texts.TrainingTextsGerman
import de.daldaro.core.shared.util.NameUtilsGerman
import kotlin.random.Random

/**
 * Create utterances for German used for training name collection.
 */
class NameCollectionUtteranceGermanGenerator(private val random: Random = Random.Default): NameCollectionUtteranceGenerator {
    // Doctor utterances are available only if there are doctor training texts.
    override val areDoctorUtterancesAvailable = TrainingTextsGerman.doctorsTrainingTexts.isNotEmpty()

    /**
     * Wraps residents and doctors in one type so they can share a single shuffled list.
     */
    sealed interface Candidate {
        data class Doctor(val doctor: de.daldaro.core.shared.forms.seniorcare.datamodel.Doctor): Candidate
        data class Resident(val resident: de.daldaro.core.shared.forms.seniorcare.datamodel.Resident): Candidate
    }

    /**
     * Generates one utterance for the given [index] using the list of [candidates], using supplied [random] generator.
     */
    internal fun generate(candidates: List<Candidate>, index: Int): String =
        when (val candidate = candidates[index % candidates.size]) {
            is Candidate.Doctor -> generateDoctorUtterance(candidate.doctor)
            is Candidate.Resident -> generateResidentUtterance(candidate.resident)
        }

    private fun generateDoctorUtterance(doctor: Doctor): String {
        // Doctors are named by salutation, cleaned title and last name only. The first name is
        // passed as null.
        val salutedName = NameUtilsGerman.toSalutedName(
            doctor.salutation,
            doctor.title?.let { NameUtilsGerman.cleanDoctorTitle(it) },
            null,
            doctor.lastName
        )
        return TrainingTextsGerman.doctorsTrainingTexts.random(random).replace("__DALDARO_DOCTOR__", salutedName)
    }

    private fun generateResidentUtterance(resident: Resident): String {
        val leadingSalutation = NameUtilsGerman.toSalutedName(resident.salutation, null, null, resident.lastName)
        // Pronouns are adjusted to the resident's gender before the name is inserted.
        val utterance = NameUtilsGerman.replaceName(
            TrainingTextsGerman.residentsTrainingTexts.random(random)
                .let { NameUtilsGerman.fixPronouns(it, resident.gender) },
            leadingSalutation)
        // The saluted name is prefixed when the template did not receive it, so every utterance
        // contains the name.
        return if (utterance.contains(leadingSalutation)) utterance else "$leadingSalutation $utterance"
    }


    /**
     * Generate infinite count of utterances. User of this method should terminate the iteration at some point, i.e., after creating required count of utterances.
     */
    override fun generateUtterances(residents: List<Resident>, doctors: List<Doctor>): Sequence<String> = sequence {
        // Shuffling with the injected random interleaves residents and doctors, and a seeded
        // random makes the order reproducible.
        val candidates = (residents.map { Candidate.Resident(it) } + doctors.map { Candidate.Doctor(it) }).shuffled(random)
        // Empty only if both lists are empty. Without this guard the modulo below would divide by
        // zero.
        if (candidates.isEmpty()) {
            return@sequence
        }

        var index = 0
        while (true) {
            // With 4 candidates the order is 1, 2, 3, 0, 1 and so on. The index stays below the
            // size.
            index = (index + 1) % candidates.size
            yield(generate(candidates, index))
        }
    }
}
