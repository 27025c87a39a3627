/*
 * Exposes the spoken-text focus-point anonymization through the PersonDetection interface, holding
 * the models, raw detector and language that the call needs. findRawPersonMentions runs the full
 * true-casing, punctuation and detection path, then keeps only each mention's focus point.
 */
package de.daldaro.anonymization.persondetection

import de.daldaro.modelinference.punctuation.Punctuation
import de.daldaro.modelinference.truecasing.TrueCasing
import de.daldaro.textprocessing.Language

class ModelBasedSpokenTextPersonDetection(
    private val trueCasing: TrueCasing,
    private val punctuation: Punctuation,
    private val personDetection: RawPersonDetection,
    private val language: Language
) : PersonDetection {
    override suspend fun findPersonMentions(text: String): List<PersonDetection.PersonMention> {
        throw NotImplementedError()
    }

    override suspend fun findRawPersonMentions(text: String): List<PersonDetection.RawPersonMention> {
        val anonResultFocusPointOnlyRaw = ModelBasedAnonymization.anonymizeSpokenTextFocusPointOnly(
            spokenText = text,
            trueCasing = trueCasing,
            punctuation = punctuation,
            personDetection = personDetection,
            language = language
        )
        // The focus points index the tokens of the spoken input text, not the processed sentences.
        return anonResultFocusPointOnlyRaw.personMentions.map { PersonDetection.RawPersonMention(it.focusPoint) }
    }
}
