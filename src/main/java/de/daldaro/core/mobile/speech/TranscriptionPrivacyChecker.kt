/*
 * Decides whether a speech transcription may be kept or must be deleted for privacy, by looking
 * for German salutations and resident names in the text. checkTranscript runs both tests and can
 * log the findings through logResult. It then maps them to a RecordingsFilterResult, with
 * salutations taking precedence over names. Apart from its logger the object holds no state, so
 * calls are independent of each other.
 */
package de.daldaro.core.mobile.speech

import de.daldaro.core.mobile.speech.recording.RecordingsFilterResult
import de.daldaro.core.shared.util.logger

object TranscriptionPrivacyChecker {
    private val logger = logger("TranscriptionPrivacyChecker")

    const val REASON_CONTAINS_SALUTATION = "CONTAINS_SALUTATION"
    const val REASON_CONTAINS_NAME = "CONTAINS_NAME"

    private fun logResult(
        transcription: String,
        containsSalutation: Boolean,
        containsName: Boolean,
        matchedNames: List<Pair<String, List<String>>>,
    ) {
        logger.d { "Privacy-checked transcript \"$transcription\"." }
        logger.d { "Contained salutation: $containsSalutation." }
        logger.d { "Contained name: $containsName." }
        matchedNames.forEach { (name, matchedNameParts) ->
            val matchedNamePartsStr = matchedNameParts.joinToString(separator = "\", \"", prefix = "\"", postfix = "\"")
            logger.d { "Text matched the name \"$name\" on name parts $matchedNamePartsStr." }
        }
    }

    /**
     * Returns the resident names of which at least one part is contained in the
     * transcription exactly, each paired with its matched name parts.
     *
     * @param transcription the transcription we are trying to find mentions of residents identities
     * @param residentNames the names of the residents
     */
    private fun matchNamesToTranscript(
        transcription: String,
        residentNames: List<String>
    ): List<Pair<String, List<String>>> {
        // The text is split on single spaces and is not lowercased, so a name part counts only
        // when a whole token equals it exactly; a token with punctuation attached, such as
        // "anna,", is not matched.
        val splitTranscript = transcription.split(" ")
        return residentNames.mapNotNull { residentName ->
            val residentNameParts = residentName.lowercase()
                // Collapse multiple whitespace to single whitespace
                .replace(Regex("\\s+"), " ")
                .trim()
                .split(" ")
            // For the name "Anna  Maria Schmidt" and the transcript "hallo anna und", the parts
            // are anna, maria and schmidt, and only anna matches, giving the pair ("Anna  Maria
            // Schmidt", [anna]).
            val matchedNames = residentNameParts.mapNotNull {
                if (it in splitTranscript) it else null
            }

            if (matchedNames.isNotEmpty()) residentName to matchedNames else null
        }
    }

    fun checkTranscript(
        transcription: String,
        names: List<String>,
        logOnDetection: Boolean = false
    ): RecordingsFilterResult {
        // naive heuristic for detecting salutations
        val containsSalutation = "herr" in transcription || "frau" in transcription
        val matchedNames = matchNamesToTranscript(transcription, names)
        val containsName = matchedNames.isNotEmpty()

        // Logging happens whenever the flag is set, whether or not anything was found.
        if (logOnDetection) {
            logResult(
                transcription = transcription,
                containsSalutation = containsSalutation,
                containsName = containsName,
                matchedNames = matchedNames
            )
        }

        // When both tests hit, the reason reported is CONTAINS_SALUTATION, even if names also
        // matched.
        return if (containsSalutation) {
            RecordingsFilterResult.Delete(REASON_CONTAINS_SALUTATION)
        } else if (containsName) {
            RecordingsFilterResult.Delete(REASON_CONTAINS_NAME)
        } else {
            RecordingsFilterResult.Keep
        }
    }
}
