package de.daldaro.core.shared.nlp.inclusivespeech.local

import de.daldaro.tokenization.PreTokenizer
import de.daldaro.core.shared.forms.TextAnonymizerFactory
import de.daldaro.modelinference.inclusivespeech.InclusiveSpeechModel
import de.daldaro.modelinference.inclusivespeech.InclusiveSpeechResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Decorator: the wrapped model only receives the anonymized text, and every corrected text it
 * emits is deanonymized before it is passed on.
 */
class InclusiveSpeechWithAnonymization(
    private val decorated: InclusiveSpeechModel,
    private val anonymizerFactory: TextAnonymizerFactory,
) : InclusiveSpeechModel {

    override fun checkInclusiveSpeech(text: String): Flow<InclusiveSpeechResult> =
        flow {
            val anonymizer = anonymizerFactory.create()
            val anonymizedResults = anonymizer.anonymize(listOf(text))
            emitAll(
                decorated.checkInclusiveSpeech(PreTokenizer.decode(anonymizedResults.single().anonymizedText))
                    .map { result ->
                        result.copy(
                            correctedText = anonymizer.deanonymize(listOf(result.correctedText), anonymizedResults).single(),
                        )
                    },
            )
        }
}
