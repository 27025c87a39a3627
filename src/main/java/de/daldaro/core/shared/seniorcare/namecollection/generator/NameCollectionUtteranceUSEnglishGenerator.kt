package de.daldaro.core.shared.seniorcare.namecollection.generator

import de.daldaro.core.shared.forms.seniorcare.datamodel.Doctor
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.seniorcare.namecollection.texts.TrainingTextsUSEnglish
import kotlin.random.Random

/**
 * Create utterances for US English used for training name collection.
 */
class NameCollectionUtteranceUSEnglishGenerator(private val random: Random = Random.Default): NameCollectionUtteranceGenerator {
    // There are no doctor utterances for US English.
    override val areDoctorUtterancesAvailable = false

    /**
     * Generates one utterance for the given [index] using the list of [residents], using supplied [random] generator.
     */
    internal fun generate(residents: List<Resident>, index: Int): String =
        replaceName(
            TrainingTextsUSEnglish.residentsTrainingTexts.random(random),
            residents[index % residents.size]
        )

    /**
     * Every occurrence of the placeholder becomes "firstName lastName".
     */
    private fun  replaceName(template: String, resident: Resident): String =
        template.replace("__DALDARO_RESIDENT__", "${resident.firstName} ${resident.lastName}")


    /**
     * Generate infinite count of utterances. User of this method should terminate the iteration at some point, i.e., after creating required count of utterances.
     */
    override fun generateUtterances(residents: List<Resident>, doctors: List<Doctor>): Sequence<String> = sequence {
        // An empty resident list gives an empty sequence. Without this guard the modulo below
        // would divide by zero.
        if (residents.isEmpty()) {
            return@sequence
        }

        var index = 0
        while (true) {
            // The index is advanced before the first yield, so with 3 residents the order is 1, 2,
            // 0, 1 and so on. The modulo keeps it in range, so it never overflows.
            index = (index + 1) % residents.size
            yield(generate(residents, index))
        }
    }
}
