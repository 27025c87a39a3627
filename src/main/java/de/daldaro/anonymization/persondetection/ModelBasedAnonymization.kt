/*
 * Finds person mentions in spoken text by first turning it into written form with true-casing and
 * punctuation models, running detection on that output, and then mapping the mentions back onto
 * the tokens of the original spoken input. Both the spoken and the written token lists are
 * returned with the mentions, so callers can relate the two forms. The focus-point variant also
 * drops mentions whose focus point is only a standalone salutation. The written-text variant skips
 * the pipeline and the mapping step.
 */
package de.daldaro.anonymization.persondetection

import de.daldaro.anonymization.STANDALONE_SALUTATIONS_TO_FILTER_OUT
import de.daldaro.anonymization.convertToNewTokens
import de.daldaro.anonymization.convertToNewTokensFocusPointOnly
import de.daldaro.modelinference.punctuation.Punctuation
import de.daldaro.modelinference.truecasing.TrueCasing
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.getTextProcessingPipeline
import de.daldaro.textprocessing.process
import de.daldaro.tokenization.PreTokenizer

class ModelBasedAnonymization {
    companion object {
        suspend fun anonymizeSpokenText(
            spokenText: String,
            trueCasing: TrueCasing,
            punctuation: Punctuation,
            personDetection: PersonDetection,
            language: Language
        ): SpokenTextAnonymizationResult {
            // These tokens of the raw spoken input are the coordinates in which the returned
            // mentions are expressed.
            val converterInputTokens = PreTokenizer.encode(spokenText)
            val textProcessingPipeline = getTextProcessingPipeline(trueCasing, punctuation, language)
            val finalTextProcessingPipeline = textProcessingPipeline.finalResultPipeline
            // The pipeline output is written-form text whose tokens can differ in number and
            // position from the spoken input, which is why a mapping step follows.
            val outputSentences = process(finalTextProcessingPipeline, spokenText)
            val converterOutputTokens = PreTokenizer.encode(outputSentences)
            // Detection runs on the processed sentences, so mention offsets here refer to
            // converterOutputTokens rather than converterInputTokens.
            val personMentions = personDetection.findPersonMentions(outputSentences)

            // Remaps each mention from written-token positions onto spoken-token positions, so
            // indexes into spokenTokens stay consistent with the mentions.
            val adjustedPersonMentionsToMatchSpokenTextTokens = personMentions.convertToNewTokens(
                originalTokens = converterOutputTokens,
                newTokens = converterInputTokens
            )

            return SpokenTextAnonymizationResult(
                spokenTokens = converterInputTokens,
                writtenTokens = converterOutputTokens,
                personMentions = adjustedPersonMentionsToMatchSpokenTextTokens
            )

        }

        /**
         * Like anonymizeSpokenText, but purely related to focus point.
         * Mentions whose focus point is only a standalone salutation are filtered out.
         */
        suspend fun anonymizeSpokenTextFocusPointOnly(
            spokenText: String,
            trueCasing: TrueCasing,
            punctuation: Punctuation,
            personDetection: RawPersonDetection,
            language: Language
        ): SpokenTextAnonymizationResultFocusPointOnly {
            val converterInputTokens = PreTokenizer.encode(spokenText)
            val textProcessingPipeline = getTextProcessingPipeline(trueCasing, punctuation, language)
            val finalTextProcessingPipeline = textProcessingPipeline.finalResultPipeline
            val outputSentences = process(finalTextProcessingPipeline, spokenText)
            val converterOutputTokens = PreTokenizer.encode(outputSentences)
            val personMentions = personDetection.findRawPersonMentions(outputSentences)

            // Same steps as anonymizeSpokenText up to here, but only focus points are remapped to
            // spoken-token positions.
            val filteredMentions = personMentions.convertToNewTokensFocusPointOnly(
                converterOutputTokens,
                converterInputTokens
            ).filterNot { mention ->
                val potentialMentionStandale =
                    converterInputTokens.subList(mention.focusPoint.first, mention.focusPoint.last + 1)
                        .joinToString(" ")
                // The focus point is an inclusive range over spoken tokens, hence last + 1 for
                // subList's exclusive end; for example, a focus point of 3..4 joins tokens 3 and 4
                // with one space, and the mention is dropped if that string is in the salutation
                // set.
                potentialMentionStandale in STANDALONE_SALUTATIONS_TO_FILTER_OUT
            }
            return SpokenTextAnonymizationResultFocusPointOnly(
                spokenTokens = converterInputTokens,
                writtenTokens = converterOutputTokens,
                personMentions = filteredMentions
            )
        }

        suspend fun anonymizeWrittenText(
            writtenText: String,
            personDetection: PersonDetection
        ): WrittenTextAnonymizationResult {
            // No pipeline or token mapping is applied here; mentions are returned exactly as the
            // detector reports them for this text.
            val tokens = PreTokenizer.encode(writtenText)
            val mentions = personDetection.findPersonMentions(writtenText)
            return WrittenTextAnonymizationResult(tokens, mentions)
        }
    }
}
