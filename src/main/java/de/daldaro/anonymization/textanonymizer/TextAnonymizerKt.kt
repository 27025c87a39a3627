/*
 * Anonymizes caller text with a TextAnonymizer and turns the anonymized tokens back into a plain
 * string with PreTokenizer.decode. It passes that string to a block, then runs the block's output
 * through deanonymize using the same anonymization results. The Deannonymizer alias lets the
 * caller choose how strings inside a result of type T are restored. toLabels encodes replacements
 * as JSON label strings.
 */
package de.daldaro.anonymization.textanonymizer

import de.daldaro.anonymization.Deannonymizable
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * single() throws unless anonymize returns exactly one result for the one input text.
 */
suspend fun TextAnonymizer.anonymizeSingle(text: String): String {
    return PreTokenizer.decode(anonymize(listOf(text)).single().anonymizedText)
}

fun AnonymizationResult.toLabels(tokensLabelKey: String, rangesLabelKey: String): Map<String, String> {
    val anonymizedTokens = replacements.map { it.anonymizedTokens }
    // Each replacement becomes an Int list, so the ranges label is a JSON array of Int arrays, one
    // per replacement, in the same order as the tokens label.
    val anonymizedRanges = replacements.map { it.toList() }
    return mapOf(
        tokensLabelKey to Json.encodeToString(ListSerializer(ListSerializer(String.serializer())), anonymizedTokens),
        rangesLabelKey to Json.encodeToString(ListSerializer(ListSerializer(Int.serializer())), anonymizedRanges),
    )
}

suspend fun <T> TextAnonymizer.withAnonymization(
    texts: List<String>,
    deannonymize: Deannonymizer<T>,
    block: suspend (List<String>) -> T,
): T {
    val anonymizedResults = anonymize(texts)
    val result = block(anonymizedResults.map { PreTokenizer.decode(it.anonymizedText) })
    return deannonymize(result) {
        // Starting from the block's output, the string is deanonymized against each input's result
        // in turn, so placeholders from any text are restored; with two texts it passes through
        // deanonymize twice.
        anonymizedResults.fold(it) { acc, anonymizedResult ->
            deanonymize(listOf(acc), listOf(anonymizedResult)).single()
        }
    }
}

suspend fun <T> TextAnonymizer.withAnonymization(
    text: String,
    deannonymize: Deannonymizer<T>,
    block: suspend (String) -> T,
): T {
    val anonymizedResults = anonymize(listOf(text))
    val result = block(PreTokenizer.decode(anonymizedResults.single().anonymizedText))
    return deannonymize(result) {
        deanonymize(listOf(it), anonymizedResults).single()
    }
}

suspend fun TextAnonymizer.withAnonymizedTextFlow(
    text: String,
    block: (String) -> Flow<String>,
): Flow<String> {
    val anonymizedResults = anonymize(listOf(text))
    // Each emitted element is deanonymized as it is collected, using results computed before the
    // flow was built.
    return block(PreTokenizer.decode(anonymizedResults.single().anonymizedText)).map {
        deanonymize(listOf(it), anonymizedResults).single()
    }
}

suspend fun TextAnonymizer.withAnonymizedText(
    text: String,
    block: suspend (String) -> String,
): String {
    val anonymizedResults = anonymize(listOf(text))
    val result = block(PreTokenizer.decode(anonymizedResults.single().anonymizedText))
    return deanonymize(listOf(result), anonymizedResults).single()
}

/**
 * Takes the block's result and a function that restores one string, and returns the restored
 * result.
 */
typealias Deannonymizer<T> = suspend (T, suspend (String) -> String) -> T

suspend fun <T : Deannonymizable<T>> TextAnonymizer.withAnonymization(
    text: String,
    block: suspend (String) -> T,
): T = withAnonymization(
    text,
    { input, deannonymizeText ->
        input!!.deannonymize(deannonymizeText)
    },
    block,
)

suspend fun <T : Deannonymizable<T>> TextAnonymizer.withAnonymization(
    texts: List<String>,
    block: suspend (List<String>) -> T,
): T = withAnonymization(
    texts,
    { input, deannonymizeText ->
        input!!.deannonymize(deannonymizeText)
    },
    block,
)

/**
 * A null block result stays null and is never deanonymized.
 */
suspend fun <T : Deannonymizable<T>> TextAnonymizer.withAnonymizationNullable(
    text: String,
    block: suspend (String) -> T?,
): T? = withAnonymization(
    text,
    { input, deannonymizeText ->
        input?.deannonymize(deannonymizeText)
    },
    block,
)
