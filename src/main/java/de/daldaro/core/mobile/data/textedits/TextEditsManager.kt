package de.daldaro.core.mobile.data.textedits

import de.daldaro.anonymization.textanonymizer.TextAnonymizer
import de.daldaro.anonymization.textanonymizer.toLabels
import de.daldaro.core.textedits.TextEdit
import de.daldaro.tokenization.PreTokenizer
import kotlinx.serialization.json.Json
import kotlin.random.Random

private const val NLP_SERVICE_URL = "https://nlp.ml.api.example"

public suspend fun List<TextEditPostDto>.anonymize(
    textAnonymizer: TextAnonymizer,
): List<TextEditPostDto> {
    val seed = Random.nextLong()
    val originalResults = textAnonymizer.anonymize(map { it.originalText })
    val editedResults = textAnonymizer.anonymize(map { it.editedText })

    // Results are matched to edits by position, so each anonymize call must return one result per
    // input, in the same order.
    return mapIndexed { i, edit ->
        val originalResult = originalResults[i]
        val editedResult = editedResults[i]
        // Edits with no replacements in either text pass through unchanged, with no anonymization
        // labels added.
        if (originalResult.replacements.isEmpty() && editedResult.replacements.isEmpty()) {
            edit
        } else {
            val originalLabels =
                originalResult.takeIf { it.replacements.isNotEmpty() }
                    ?.toLabels("raw-text-edits/anonymized-tokens-original", "raw-text-edits/anonymized-ranges-original")
                    ?: emptyMap()
            val editedLabels =
                editedResult.takeIf { it.replacements.isNotEmpty() }
                    ?.toLabels("raw-text-edits/anonymized-tokens-edited", "raw-text-edits/anonymized-ranges-edited")
                    ?: emptyMap()
            edit.copy(
                originalText = PreTokenizer.decode(originalResult.anonymizedText),
                editedText = PreTokenizer.decode(editedResult.anonymizedText),
                labels = edit.labels + originalLabels + editedLabels,
            )
        }
    }
}

/**
 * Stored labels must be a JSON object of string values; malformed JSON throws here.
 */
fun TextEdit.toDto() = TextEditPostDto(
    originalText = originalText,
    editedText = editedText,
    language = language,
    industry = industry,
    source = source,
    organization = organization,
    labels = Json.decodeFromString<Map<String, String>>(labels),
)
